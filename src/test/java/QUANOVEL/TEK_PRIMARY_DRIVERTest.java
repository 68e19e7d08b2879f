/*
 * Tests the spreadsheet keyword driver by writing real .xls workbooks into a temporary folder with
 * jxl, running the driver on a named sheet and capturing everything it prints to System.out. Each
 * test compares the captured lines with the keyword and arguments each row should produce. A final
 * test exercises the dynamic 2D string array on its own.
 */
package QUANOVEL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TEK_PRIMARY_DRIVERTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	// Each row's cells are separated by '|'; empty cells are left unwritten.
	private String workbook(String... rows) throws Exception {
		// TemporaryFolder.newFile throws if the name already exists, so each test can build only
		// one workbook.
		File file = folder.newFile("test.xls");
		WritableWorkbook wb = Workbook.createWorkbook(file);
		WritableSheet sheet = wb.createSheet("Sheet1", 0);
		for (int r = 0; r < rows.length; r++) {
			// Leading empty strings survive the split, so column positions hold:
			// "||OPEN|page.html" puts OPEN in column 2 and page.html in column 3.
			String[] cells = rows[r].split("\\|");
			for (int c = 0; c < cells.length; c++) {
				if (!cells[c].isEmpty()) {
					sheet.addCell(new Label(c, r, cells[c]));
				}
			}
		}
		wb.write();
		wb.close();
		return file.getPath();
	}

	private String output(Runnable job) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// System.out is restored in finally so a failing job cannot leave later tests writing into
		// this buffer.
		System.setOut(new PrintStream(out, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	private String run(String path, String sheet) {
		return output(() -> new TEK_PRIMARY_DRIVER(path, sheet).TEK_TEST_DRIVER());
	}

	@Test
	public void runsEachRowUpToTheFirstEmptyKeyword() throws Exception {
		String path = workbook("", "|KEYWORD START", "|GROUP|KEYWORD|ARG1", "||OPEN|page.html",
				"||TYPE|name|50%", "||CLOSE", "", "||AFTER");
		// AFTER sits below a blank row and must not appear.
		assertEquals("OPEN page.html\nTYPE name 50%\nCLOSE\n", run(path, "Sheet1"));
	}

	@Test
	public void iterationGroupRunsOncePerTableRepeat() throws Exception {
		String path = workbook("KEYWORD START", "GROUP|KEYWORD|ARG1|ARG2", "L_3|A|a0", "L_3|B|b0|x0",
				"|PLAIN", "", "L", "1|A|a1", "1|B|b1|y1", "2|A|a2", "2|B|b2|y2", "3|A|a3", "3|B|b3|y3");
		// The L_3 rows run once for each of the three table rows under L, taking their arguments
		// from there, so a0, b0 and x0 never print.
		assertEquals("A a1\nB b1 y1\nA a2\nB b2 y2\nA a3\nB b3 y3\nPLAIN\n", run(path, "Sheet1"));
	}

	@Test
	public void iterationGroupWithoutTableRunsOnce() throws Exception {
		String path = workbook("KEYWORD START", "GROUP|KEYWORD|ARG1", "X_2|D|d0", "|PLAIN");
		String out = run(path, "Sheet1");
		// With no X table, an error is printed but D still runs once with its own argument d0.
		assertTrue(out, out.contains("ERROR - TEK_Data_GetIterationRows"));
		assertTrue(out, out.endsWith("D d0\nPLAIN\n"));
	}

	@Test
	public void missingFileOrWorksheetRunsNoKeyword() throws Exception {
		String path = workbook("KEYWORD START", "GROUP|KEYWORD", "|OPEN");
		for (String out : new String[] { run(path + ".none", "Sheet1"), run(path, "Other") }) {
			assertTrue(out, out.startsWith("ERROR - TEK_Data_GetTestRow"));
			// Only the error line may be printed.
			assertEquals(out, 1, out.split("\n").length);
		}
	}

	@Test
	public void keywordDriverCallsEachKeywordWithItsArguments() {
		// Rows hold keywords and then arguments, one column per keyword; the null argument is
		// skipped, so CLOSE prints alone.
		String[][] group = { { "OPEN", "CLOSE" }, { "page.html", null } };
		assertEquals("OPEN page.html\nCLOSE\n",
				output(() -> new TEK_PRIMARY_DRIVER("", "").TEK_KEYWORD_DRIVER(group)));
	}

	@Test
	public void dynamicArrayGrowsKeepsCellsAndResets() {
		TEK_Dynamic2DStringArray array = new TEK_Dynamic2DStringArray();
		array.put(0, 0, "a");
		array.put(2, 1, "b");
		assertEquals(3, array.length(0));
		assertEquals(2, array.length(1));
		assertEquals(0, array.length(2));
		// Reading past the stored size returns this marker instead of throwing.
		assertEquals("EXCEEDING ARRAY SIZE ", array.get(3, 0));
		// The first index varies fastest in the display order.
		assertEquals("(0,0)a\n(1,0)null\n(2,0)null\n(0,1)null\n(1,1)null\n(2,1)b\n", output(array::displayArray));
		array.resetArray();
		assertEquals(1, array.length(0));
		assertNull(array.get(0, 0));
	}
}
