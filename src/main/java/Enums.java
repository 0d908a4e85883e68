import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;

public class Enums {
	private ArrayList<String> rawcontents = new ArrayList<String>();

	public Enums (String fileName, int dType) {

		// read the contents of the input file which describes some object or interaction enums
		BufferedReader br = null;
		String sCurrentLine = "";
		try {
			br = new BufferedReader(new FileReader(fileName));
			while ((sCurrentLine = br.readLine()) != null) {
				this.rawcontents.add(sCurrentLine);
			}
		} catch (Exception e) {
			System.err.println("Cannot read " + fileName + ": " + e);
		}
		// If the file cannot be opened, br stays null, this close throws and is ignored, and no
		// rows are processed.
		try {
			br.close();
		} catch (Exception e) { }
		
		// sort the contents
		Collections.sort(this.rawcontents);

		// process each line
		for ( String s : this.rawcontents ) {
			
			// skip lines with quoted fields, which a plain comma split can't handle
			if( s.contains("\"") ) continue;

			String[] cands = s.split(",");
			// Rows with fewer than seven fields lack the MRF name at index 6.
			if( cands.length < 7 ) continue;
			
			EnumCategory newOne = EnumCategory.catMatch( dType, cands );
			if (newOne == null) {
				newOne = new EnumCategory( dType, cands );
			}
			newOne.addItem( cands );
		}
	}

	public static void main(String[] args) {
		new Enums("MELobjects.csv",0);
		new Enums("MELinteractions.csv",1);	
		// Order matters: the header is generated after only the MEL files are loaded, and mapping
		// runs after the RESA files are loaded too.
		EnumCategory.generateEnumJlcctcDotH();
		new Enums("RESAobjects.csv",0);
		new Enums("RESAinteractions.csv",1);
		EnumCategory.mapCategories();
		new Mew();
	}
	
}
