import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

public class EnumCategory {
	public static ArrayList<EnumCategory> theCategories = new ArrayList<EnumCategory>();
	public static FileWriter fw;

	public ArrayList<EnumItem> myItems = new ArrayList<EnumItem>();
	private int dType;
	private String name;

	public EnumCategory(int dType, String[] cands) {
		this.dType = dType;
		this.name = cands[0];
		theCategories.add(this);
	}

	// the category already made with this type and name, else null
	public static EnumCategory catMatch(int dType, String[] cands) {
		for ( EnumCategory ec : theCategories ) {
			if( ec.dType == dType && ec.name.equals(cands[0]) )
				return ec;
		}
		return null;
	}

	public void addItem(String[] cands) {
		myItems.add(new EnumItem(cands));
	}

	public String catName() {
		return name;
	}

	// underscores are considered identical to . or - or /
	public static String underScore(String s) {
		return s.replace('.', '_').replace('-', '_').replace('/', '_');
	}

	// write a C header with one enum per category, from the names loaded so far
	public static void generateEnumJlcctcDotH() {
		try {
			FileWriter hfw = new FileWriter(new File("EnumJlcctc.h").getAbsoluteFile());
			hfw.write("#ifndef ENUMJLCCTC_H\n#define ENUMJLCCTC_H\n");
			for ( EnumCategory ec : theCategories ) {
				String cat = underScore(ec.catName());
				hfw.write("\nenum " + cat + " {\n");
				for ( EnumItem ei : ec.myItems ) {
					hfw.write("  " + cat + "_" + underScore(ei.getMrfName()) + ",\n");
				}
				hfw.write("};\n");
			}
			hfw.write("\n#endif\n");
			hfw.close();
		} catch (Exception e) { }
	}

	// match each RESA item to the MRF items of its category, then report every item to the XML map
	public static void mapCategories() {
		for ( EnumCategory ec : theCategories ) {
			for ( EnumItem resa : ec.myItems ) {
				if( ! resa.isResa() ) continue;
				for ( EnumItem mrf : ec.myItems ) {
					if( mrf.isResa() ) continue;
					if( underScore(mrf.getMrfName()).equals(underScore(resa.getMrfName())) ) {
						mrf.incrMapCount();
						resa.incrMapCount();
						resa.setMrfName(mrf.getMrfName());
					}
				}
			}
		}
		try {
			fw = new FileWriter(new File("EnumMapJlcctc.xml").getAbsoluteFile());
			fw.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
			fw.write("<enumMapping>\n");
			for ( EnumCategory ec : theCategories ) {
				String catTag = "object";
				if( ec.dType == 1 ) catTag = "interaction";
				for ( EnumItem ei : ec.myItems ) {
					ei.reportMapStatus(catTag, ec.catName());
				}
			}
			fw.write("</enumMapping>\n");
			fw.close();
		} catch (Exception e) { }
	}

}
