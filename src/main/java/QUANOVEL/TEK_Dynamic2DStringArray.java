/*
 * Keeps a rectangular grid of strings that grows when needed. put enlarges both dimensions to fit
 * the index and copies the old cells across. get and length read the grid, and returnArray hands
 * out the backing array itself. The grid starts as 1x1 holding null, and a reset returns it to
 * that state.
 */
package QUANOVEL;

public class TEK_Dynamic2DStringArray {
	private String[][] data = new String[1][1];
    public TEK_Dynamic2DStringArray () {
    }
    public String get(int pos1, int pos2) {
    	// Only upper bounds are checked, so a negative index throws. Every row has the same
    	// length, so row 0's length stands for all rows.
    	if (pos1 < data.length && pos2 < data[0].length) {
    		return data[pos1][pos2];
    	}
    	else {
    		return "EXCEEDING ARRAY SIZE ";
    	}
    }
    public int length(int dim) {
    	
    		switch (dim) {
    		case 0: return data.length;
    		case 1: return data[0].length;
    		default: return 0;
    		}
    }
    public void resetArray() {
    	data = new String[1][1];
    }
    public void put(int position1,int position2, String value) {
    	int newSize1 = data.length;
    	int newSize2 = data[0].length;
    	boolean resize = false;
    	if (position1 >= data.length) {
    		newSize1 = position1+1;
    		resize = true;
    	}
    	if (position2 >= data[0].length) {
    		newSize2 = position2+1;
    		resize = true;
    	}
    	if (resize) {
    		// Example: a 1x1 grid and put(2,0,v) give newSize1 3 and newSize2 1, so a 3x1 grid
    		// keeps the old cell at (0,0).
    		String[][] newData = new String[newSize1][newSize2];
    		multiArrayCopy(data, newData);
    		data = newData;
    	}
    	data[position1][position2] = value;
    }
    private void multiArrayCopy(String[][] source, String[][] destination){
    	for (int row = 0; row < source.length; row++) {
    		System.arraycopy(source[row],0,destination[row],0,source[row].length);
    	}
    }
    public void displayArray() {
    	for (int j = 0; j < data[0].length; j++) {
    		for (int i = 0; i < data.length; i++) {
    			System.out.printf("("+i+","+j+")"+ data[i][j] + "\n");
    		}
    	}
    }
    
    public String[][] returnArray() {
    	return data;
    }
}
