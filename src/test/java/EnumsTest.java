/*
 * Runs the enum generator and checks what it writes. The first test copies the example CSV files
 * to a temporary directory, runs the Enums main class there in a child JVM, and compares the unit
 * table, C header, XML map and console text. The second loads categories in this JVM through Enums
 * constructors, then calls EnumCategory.mapCategories with System.out captured.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class EnumsTest {

	private static String read(Path p) throws Exception {
		// Uses the platform default charset, so non-ASCII output would depend on the machine.
		return new String(Files.readAllBytes(p));
	}

	@Test
	public void exampleRunWritesHeaderMappingAndTable() throws Exception {
		Path dir = Files.createTempDirectory("enums");
		// Only the CSV inputs are copied, so every output file checked below comes from this run.
		for ( File f : new File("example").listFiles() ) {
			if( f.getName().endsWith(".csv") ) Files.copy(f.toPath(), dir.resolve(f.getName()));
		}
		String java = System.getProperty("java.home") + "/bin/java";
		// The child's working directory is the temporary directory because the outputs are opened
		// by relative name.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Enums")
				.directory(dir.toFile()).redirectErrorStream(true).start();
		// The output is read before waitFor so the child cannot block on a full pipe; stderr is
		// merged in.
		String console = new String(p.getInputStream().readAllBytes());
		assertEquals(console, 0, p.waitFor());

		// weapons before emitters; both markers is an emitter; empty unit falls back to the master;
		// the quoted comma keeps row 5 whole; TRUCK is in no EMITTER/WEAPON category
		assertEquals("integer unit2equip[2000]\n"
				+ "data unit2equip/2000*0/\n"
				+ "data unit2equip[$alsp_unit_BTRY_1]/$weap_SA_10/\n"
				+ "data unit2equip[$alsp_unit_BTRY_4]/$weap_ZSU_23/\n"
				+ "data unit2equip[$alsp_unit_PATRIOT]/$weap_PATRIOT/\n"
				+ "data unit2equip[$alsp_unit_RADAR_2]/$emitter_AN_TPS_75/\n"
				+ "data unit2equip[$alsp_unit_SITE_3]/$emitter_FLAP_LID/\n",
				read(dir.resolve("alsp_gndmap_jlcctc.rin.out")));

		String h = read(dir.resolve("EnumJlcctc.h"));
		assertTrue(h, h.contains("enum EMITTER_TYPE {\n  EMITTER_TYPE_AN_TPS_75,\n  EMITTER_TYPE_FLAP_LID,\n};"));
		assertTrue(h, h.contains("enum PLATFORM_TYPE {") && h.contains("enum FIRE_RESULT {\n  FIRE_RESULT_HIT,"));
		assertTrue(h, h.contains("  WEAPON_TYPE_SA_10,\n  WEAPON_TYPE_ZSU_23,\n};"));
		// RESA-only names and the skipped rows stay out
		for ( String absent : new String[] { "SA_11", "SENSOR_MODE", "QUOTED_ROW", "SHORT_ROW" } ) {
			assertFalse(absent, h.contains(absent));
		}

		// The DOM parse fails the test if the map is not well-formed XML.
		DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(dir.resolve("EnumMapJlcctc.xml").toFile());
		String xml = read(dir.resolve("EnumMapJlcctc.xml"));
		assertTrue(xml, xml.contains("<object name=\"WEAPON_TYPE\" not_modelled_internally=\"true\">\n"
				+ "          <federationValue>SA-10</federationValue>"));
		assertTrue(xml, xml.contains("<interaction name=\"FIRE_RESULT\" not_modelled_internally=\"true\">"));
		// RESA AN_TPS_75 mapped to MRF AN/TPS-75, which then has no set of its own
		String mapped = "<federationValue>AN/TPS-75</federationValue>\n        </object>\n        <modelValue>tps75</modelValue>";
		assertTrue(xml, xml.contains(mapped));
		// Equal first and last positions mean AN/TPS-75 appears once, only beside its RESA
		// partner.
		assertEquals(xml.indexOf("AN/TPS-75"), xml.lastIndexOf("AN/TPS-75"));
		assertTrue(xml, xml.contains("<federationValue>SA_11</federationValue>\n        </object>\n        <Direction>"));
		assertTrue(console, console.contains("MRF name SA-10 never mapped."));
		assertTrue(console, console.contains("RESA name sa11 not mapped, SA_11 not in MRF list."));
	}

	@Test
	public void categoriesKeepTheirTypeAndMapOnlyWithinThemselves() throws Exception {
		Path dir = Files.createTempDirectory("enums");
		Path mel = Files.write(dir.resolve("mel.csv"), "SHARED,,,,,,X\n".getBytes());
		Path resa = Files.write(dir.resolve("resa.csv"), "OTHER,,,,,,X,rx\n".getBytes());
		// The categories land in the static EnumCategory.theCategories list, which the first test
		// leaves alone because it runs in a child JVM.
		new Enums(mel.toString(), 0);
		new Enums(mel.toString(), 1);
		new Enums(resa.toString(), 0);
		String[] row = { "SHARED" };
		assertNotSame(EnumCategory.catMatch(0, row), EnumCategory.catMatch(1, row));

		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console));
		try {
			EnumCategory.mapCategories();
		} finally {
			System.setOut(out);
			// mapCategories writes the XML map into the test's working directory, so it is
			// removed.
			new File("EnumMapJlcctc.xml").delete();
		}
		// X exists only under SHARED, so rx in OTHER finds no match.
		assertTrue(console.toString(), console.toString().contains("RESA name rx not mapped, X not in MRF list."));
	}
}
