/*
 * Reads keyword test data from a JXL sheet and builds it into groups of steps. Data rows start two
 * rows below the cell reading KEYWORD START, and each row holds a group code followed by a keyword
 * and its arguments. Consecutive rows with the same code_number form one group, stored as one
 * column per step. When the number exceeds 1, the group is repeated that many times and its
 * arguments are overlaid from a table found under the code. rowNumber keeps the read position
 * between calls.
 */
package QUANOVEL;

import java.io.File;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

public class TEK_dataRetriever {
TEK_Dynamic2DStringArray dataRow;
TEK_Dynamic2DStringArray testGroupArray;
TEK_Dynamic2DStringArray iterationDataArray;
TEK_Dynamic2DStringArray fullDataArray;
int rowNumber;
String filePath;
String workSheet;
String iterationCode;
int iterationNumber;
int groupColumnOffset;

public TEK_dataRetriever(String fPath, String wSheet) {
	dataRow = new TEK_Dynamic2DStringArray();
	testGroupArray = new TEK_Dynamic2DStringArray();
	iterationDataArray = new TEK_Dynamic2DStringArray();
	fullDataArray = new TEK_Dynamic2DStringArray();
	iterationCode = "";
	iterationNumber =1;
	filePath = fPath;
	workSheet = wSheet;			
	rowNumber = 0;
	groupColumnOffset = 0;
}
/**
 * Reads the row at rowNumber into column 0 of dataRow: index 0 holds the code cell, and indexes 1
 * onward hold the cells to its right up to the first empty one. It returns false when the keyword
 * cell is empty, lies past the last row, or reading throws. It never advances rowNumber.
 */
private boolean TEK_Data_GetTestRow() {
	dataRow.resetArray();
	boolean bSuccess = true;
	int j = 0;
	try {
		Workbook workbook = Workbook.getWorkbook(new File(filePath));
		Sheet sheet = workbook.getSheet(workSheet);
		Cell tableStart = sheet.findCell("KEYWORD START");
		int startRow = tableStart.getRow();
		int startCol = tableStart.getColumn();
		// The first call sets rowNumber to two rows below the marker, and later calls reuse it.
		if (rowNumber == 0){
			startRow = startRow+2;
			rowNumber = startRow;
		}
		else{
			startRow = rowNumber;
		}
		String tempData = "";
		if (startRow >= sheet.getRows()){
			tempData = "";
		}
		else{
			tempData = sheet.getCell(startCol+1, startRow).getContents();
		}
		if(tempData.equals("")){
			bSuccess = false;
		}
		else{
			dataRow.put(j, 0, sheet.getCell(startCol, startRow).getContents());
		}
		
		j++;
		startCol++;
		while (!tempData.equals("")){
			dataRow.put(j, 0, tempData);
			startCol++;
			j++;
			tempData = startCol < sheet.getColumns() ? sheet.getCell(startCol, startRow).getContents() : "";
		}
		workbook.close();
	} catch (Exception e) {
		System.out.printf("ERROR - TEK_Data_GetTestRow: "+ e.getLocalizedMessage()+ "\n");
		bSuccess = false;
	}
	return bSuccess;
}
/**
 * Stores the current row as step column groupColumnOffset. It then peeks at the next row, and if
 * that row has the same code and number, it recurses with the next offset.
 */
private void TEK_Data_BuildTestGroup() {
	if (TEK_Data_GetTestRow()) {
		//TEST ROW FOUND
				rowNumber++;
				int groupIndex = 0;
				String iterationGroup = dataRow.get(0, 0);
				for (int i = 1; i < dataRow.length(0); i++) {
					for (int j = 0; j < dataRow.length(1); j++) {
						testGroupArray.put(groupIndex, groupColumnOffset, dataRow.get(i, j));
						groupIndex++;
					}
				}
				if (!iterationGroup.equals("")) {
					//Iteration IS needed
					String[] itArray = iterationGroup.split("_");
					if (itArray.length <= 1){
						//Iteration Code was not in the correct format.
						System.out.printf("ERROR - The Iteration Code is not of the correct format. \n");
					}
					else {
						iterationCode = itArray[0];
						// A suffix that is not an integer makes parseInt throw, and nothing here
						// catches it.
						iterationNumber = Integer.parseInt(itArray[1]); //Get iteration number into and int variable
						if (TEK_Data_GetTestRow()) { //Get the next data row with out updating the rowNumber
						iterationGroup = dataRow.get(0, 0);
						if (!iterationGroup.equals("")) {
							itArray = iterationGroup.split("_");
							if (itArray.length <= 1){
								//Iteration Code was not in the correct format.
								System.out.printf("ERROR - The Iteration Code is not of the correct format. \n");
							}
							else {
								String tempCode = itArray[0];
								int tempNum = Integer.parseInt(itArray[1]);
								if (iterationCode.equals(tempCode)) {
									if (iterationNumber == tempNum) {
										// The next group code is the same we must call the iteration logic
										//Call itself again
										groupColumnOffset++;
										TEK_Data_BuildTestGroup();
									}
									else {
										System.out.printf("WARNING - The next group code is the same but the iteration number different.  This could be a data error.");
									}
								}	
							}
							
						}
						}
						else {
							System.out.printf("ERROR - Could not read a row from the Data Sheet.");
						}
					}
				}
				
		
	}
	else {
		System.out.printf("ERROR - Could not read a row from the Data Sheet.");
	}
	groupColumnOffset = 0;	
}
/**
 * Loads the table below the cell holding iterationCode into iterationDataArray, indexed
 * [column][row]. Each row is read to its first empty cell, and reading stops at a row whose first
 * cell is empty.
 */
private boolean TEK_Data_GetIterationRows() {
	iterationDataArray.resetArray();
	boolean bSuccess = true;
	// Iteration applies only when a code was parsed with a number other than 1.
	if (iterationCode == "" || iterationNumber == 1) {
		bSuccess = false;
	}
	else {
		int j = 0;
		int i = 0;
		try {
			Workbook workbook = Workbook.getWorkbook(new File(filePath));
			Sheet sheet = workbook.getSheet(workSheet);
			Cell tableStart = sheet.findCell(iterationCode);
			int startRow = tableStart.getRow();
			int startCol = tableStart.getColumn();
			startRow++;
			int jCol = startCol;
			int iRow = startRow;
			String tempData = sheet.getCell(startCol, startRow).getContents();
			if (!tempData.equals("")) {
				while (!tempData.equals("")) {
					while (!tempData.equals("")){
						iterationDataArray.put(j, i, tempData);
						jCol++;
						j++;
						tempData = jCol < sheet.getColumns() ? sheet.getCell(jCol, iRow).getContents() : "";
					}
					j=0;
					jCol = startCol;
					iRow++;
					i++;
					if (iRow >= sheet.getRows()){
						tempData = "";
					}
					else{
						tempData = sheet.getCell(jCol, iRow).getContents();
					}
				}
			}
			else {
				bSuccess = false;
			}
			workbook.close();
			}catch(Exception e){		
					if (e.getLocalizedMessage() == null){
						System.out.printf("ERROR - An Iteration group was specified but no associated table exists. The below error says 'NULL' and can be ignored. \n");
					}
					System.out.printf("ERROR - TEK_Data_GetIterationRows: --" + e.getLocalizedMessage()+ "\n");
					bSuccess = false;
			}
	}
	return bSuccess;
}
/**
 * Copies the group into fullDataArray, then appends iterationNumber-1 more copies of every step
 * column. Example: 2 steps with number 3 give 6 columns, with the copies at 0-1, 2-3 and 4-5, so
 * numKeys is 2.
 */
private void TEK_Data_BuildIteration() {
	fullDataArray.resetArray();
	for (int i = 0; i <= testGroupArray.length(0)-1; i++) {
		for (int j = 0; j <= testGroupArray.length(1)-1; j++ ) {
			fullDataArray.put(i, j, testGroupArray.get(i, j));
		}
	}
	if (TEK_Data_GetIterationRows()) {
		//Success
		int x = fullDataArray.length(1);
		int temp = x;
		for (int iter = 2; iter <= iterationNumber; iter++) {
			for (int i = 0; i <= testGroupArray.length(0)-1; i++) {
				x = temp;
				for (int j = 0; j <= testGroupArray.length(1)-1; j++ ) {
					fullDataArray.put(i, x, testGroupArray.get(i, j));
					x++;
				}
			}	
			temp = x;
		}
		int numKeys = fullDataArray.length(1)/iterationNumber;
		for (int i = 1; i <= iterationNumber; i++) {
			for (int j = 0; j <= numKeys-1; j++) {
				// Iteration table row (i-1)*numKeys+j matches step j of pass i. Table columns from
				// index 2 replace argument rows from 1, so the keyword in row 0 is kept. Cells
				// beyond the table return get's out-of-range text.
				for (int k = 2; k <=iterationDataArray.length(0)-1; k++) {
					fullDataArray.put(k-1, (i-1)*numKeys + j, iterationDataArray.get(k,(i-1)*numKeys + j));
				}
			}
		}
	}
	
	testGroupArray.resetArray();	
}
/**
 * Clears the previous group's code and number before building, so they do not carry over.
 */
public void TEK_Data_GetGroup() {
	testGroupArray.resetArray();
	iterationCode = "";
	iterationNumber = 1;
	TEK_Data_BuildTestGroup();
	TEK_Data_BuildIteration();
}

/**
 * Checks the row at rowNumber without consuming it, and the driver loop stops at the first empty
 * keyword cell.
 */
public boolean TEK_Data_TestContinues() {
	return TEK_Data_GetTestRow();
}

}
