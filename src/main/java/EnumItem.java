/**
 * Holds one enumeration entry built from a split CSV row: the name at index 6, an optional name at
 * index 7, and a count of mappings. isResa is true only when the second name is non-empty.
 * reportMapStatus writes an XML set block to the shared writer EnumCategory.fw for entries that
 * have a second name or were never mapped. For unmapped entries it also prints a console note.
 */
public class EnumItem {
	private String mrfName = "";
	private String resaName = "";
	private int mapCount = 0;
	
	public EnumItem(String[] cands) {
		// Rows of six or fewer fields leave both names empty, so isResa stays false.
		if( cands.length > 6 ) {
			mrfName = cands[6];
		if( cands.length > 7 )
			resaName = cands[7];
		}
	}

	public boolean isResa() {
		if( resaName.equals(""))
			return false;
		else
			return true;
	}
	
	public String getMrfName() {
		return mrfName;
	}

	public void setMrfName(String mrfName) {
		this.mrfName = mrfName;
	}
	
	public void incrMapCount() {
		mapCount++;
	}
	
	public void reportMapStatus(String catTag, String catName) {
		if( isResa() || mapCount < 1) {
			try {
				EnumCategory.fw.write("      <" + catTag + "_set>\n");
				EnumCategory.fw.write("        <" + catTag + " name=\"" + catName + "\"");
			} catch (Exception e) {}
		}
		// The attribute goes here because the tag opened above is still unclosed until the ">"
		// written below.
		if( mapCount < 1 ) {
			if( isResa() == false ) {
				try {
					EnumCategory.fw.write(" not_modelled_internally=\"true\"");
				} catch (Exception e) {	}
				System.out.println("MRF name " + mrfName + " never mapped.");
			}
			else {
				System.out.println("RESA name " + resaName + " not mapped, " + mrfName + " not in MRF list.");
				if( mrfName.contains("_") ) {
					System.out.println("   Note:  Underscores are considered identical to . or - or /");
				}
			}
		}
		// Same condition as the opening write, so every opened set block gets closed.
		if( isResa() || mapCount < 1) {
			try {
				EnumCategory.fw.write(">\n");
				EnumCategory.fw.write("          <federationValue>" + mrfName + "</federationValue>\n");
				EnumCategory.fw.write("        </" + catTag + ">\n");
				// With a second name but mapCount 0, only federationValue is written.
				if( isResa() && ( mapCount > 0)) {
					EnumCategory.fw.write("        <modelValue>" + resaName + "</modelValue>\n");
				}
				EnumCategory.fw.write("        <Direction>IN_AND_OUT</Direction>\n");
				EnumCategory.fw.write("      </" + catTag + "_set>\n");
			} catch (Exception e) {	}
		}
	}

	public void dump() {
		System.out.println("   " + mrfName + " " + resaName + " " + mapCount);		
	}
	
}
