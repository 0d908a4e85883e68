import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

public class Mew {
	
  public static final int MASTERTYPE = 12;
  public static final int UNITTYPE = 13;
  public static final int MEWTYPE = 15;

  public static FileWriter mapfw;

  
	public Mew() {
		
		// read the contents of the MEW file
		String sCurrentLine = "";
		BufferedReader br = null;
		ArrayList<String> commaString = new ArrayList<String>();
		ArrayList<String[]> rawcontents = new ArrayList<String[]>();
		
		try {
			br = new BufferedReader(new FileReader("MEW.csv"));
			while ((sCurrentLine = br.readLine()) != null) {
				commaString.add(sCurrentLine);
			}
			br.close();
		} catch (Exception e) {
			System.err.println("Cannot read MEW.csv: " + e);
		}
		
		// parse the lines such that any comma found within a set of quotes ("" ... "") is replaced
		// with '?' so that it doesn't split the field
		for (String s : commaString) {
			
			boolean inQuotes = false;
			String finalForm = "";
			
			// Quotes are kept, and only commas between them become '?'. For example, a,"b,c",d
			// splits into a, "b?c" and d.
			for (char c : s.toCharArray()) {

				if( c == '"')
					inQuotes = !inQuotes;
				else if( inQuotes && (c == ',') )
					c = '?';
				finalForm += c;
			}
			rawcontents.add(finalForm.split(","));
		}
		
		ArrayList<String> emitterList = new ArrayList<String>();
		ArrayList<String> weaponList = new ArrayList<String>();

		for ( String[] fields : rawcontents ) {
			// check for something that has more than 15 entries and a master name (12), unit name(13), and Type (15)
			if( (fields.length > MEWTYPE) && (fields[MASTERTYPE].equals("") == false) ) {
				
				// adjust dots (as well as some slightly random characters) to underscores
				fields[MASTERTYPE] = EnumCategory.underScore(fields[MASTERTYPE]);
				fields[UNITTYPE] = EnumCategory.underScore(fields[UNITTYPE]);
						
				String gw = "";
				// GROUND_RADAR is tested first, so a type containing both markers counts as an
				// emitter.
				if( fields[MEWTYPE].contains("GROUND_RADAR") )
					gw = "emitter";
				else if( fields[MEWTYPE].contains("AD_EQUIP") )
					gw = "weap";
				if( ! gw.equals("") ) {
					// radar or some weapon
						
					// pick which unit name to use for mapping
					String uname = fields[UNITTYPE];
					// Falls back to the master name when the unit name is empty.
					if( uname.equals("") ) uname = fields[MASTERTYPE];
					
					// search through the set of emitters/weapons and look for the match -- skip it otherwise
					boolean gotone = false;
					for ( EnumCategory ec : EnumCategory.theCategories) {
						if( ! ( ec.catName().contains("EMITTER") || ec.catName().contains("WEAPON"))) continue;
						
						for (EnumItem ei : ec.myItems) {
							// Compares against the master name, not uname. Both sides are
							// underscored, so dotted and underscored spellings match.
							if( EnumCategory.underScore(ei.getMrfName()).equals(fields[MASTERTYPE]) ) {
								gotone = true;
								break;
							}
						}
						if( gotone ) break;
					}
					if( gotone == false ) {
						continue;
					}

					// For example, unit U1 with weapon SAM_X gives: data
					// unit2equip[$alsp_unit_U1]/$weap_SAM_X/
					String newpattern = "data unit2equip[$alsp_unit_" + uname + "]/$" + gw + "_" + fields[MASTERTYPE] + "/\n";
					// collect the emitters separately from the weapons; the weapons are written first
					if( gw.equals("emitter") ) {
						emitterList.add(newpattern);
					}
					else
						weaponList.add(newpattern);
				}
			}
		}
		
		Collections.sort(emitterList);
		Collections.sort(weaponList);
		
		// write the collected values out
		File fmapOut = new File("alsp_gndmap_jlcctc.rin.out");
		try {
			mapfw = new FileWriter(fmapOut.getAbsoluteFile());
			if( ! fmapOut.exists() )
				fmapOut.createNewFile();
			// Declares the fixed 2000-entry table and zero-fills it before any entries are
			// written.
			mapfw.write("integer unit2equip[2000]\n");
			mapfw.write("data unit2equip/2000*0/\n");

			for (String s : weaponList) {
				mapfw.write(s);
			}
			for (String s : emitterList) {
				mapfw.write(s);
			}
			mapfw.close();
		} catch (Exception e) { }
		
	}

}
