/*
 * Takes a workbook path and a sheet name. While another test row exists, it has the retriever
 * build the next group and runs that group's data through a new keyword bridge, so each bridge
 * starts at column 0.
 */
package QUANOVEL;

public class TEK_PRIMARY_DRIVER {
TEK_dataRetriever testData;
TEK_KEYWORD_BRIDGE keyword;
public TEK_PRIMARY_DRIVER(String xfilePath, String xworkSheet) {
	testData = new TEK_dataRetriever(xfilePath, xworkSheet);

}
public void TEK_TEST_DRIVER() {
	while (testData.TEK_Data_TestContinues()) {
		testData.TEK_Data_GetGroup();
		TEK_KEYWORD_DRIVER(testData.fullDataArray.returnArray());
	}
}
public void TEK_KEYWORD_DRIVER(String[][] dataArray) {
	keyword = new TEK_KEYWORD_BRIDGE(dataArray);
	keyword.keywordSelect();
}
public static void main(String[] args) {
	new TEK_PRIMARY_DRIVER(args[0], args[1]).TEK_TEST_DRIVER();
}
}
