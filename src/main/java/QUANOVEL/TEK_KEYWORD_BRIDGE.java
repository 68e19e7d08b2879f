/*
 * Runs one group of keyword steps, where each column of the given array is one step. Row 0 of a
 * column holds the keyword and rows 1 onward hold its arguments. Steps go left to right to
 * TEK_KEYWORD_SELECT.
 */
package QUANOVEL;

public class TEK_KEYWORD_BRIDGE {
	private String[][] keywordDataArray;
	private String keyWord;
	private String[] keywordArgs;
	private int argLength;
	private int iRow;
	TEK_KEYWORD_SELECT kSelect;
	public TEK_KEYWORD_BRIDGE(String[][] data){
		iRow = 0;
		keywordDataArray = data;
		argLength = keywordDataArray.length - 1;
		keywordArgs = new String[argLength];
		kSelect = new TEK_KEYWORD_SELECT();
	}
	
	private void setkeyWord(){
		keyWord = keywordDataArray[0][iRow];
	}
	private void setArgList(){
		int j = 0;
		for(int i = 1; i < keywordDataArray.length; i++){
			// The same argument array is refilled and passed for every step.
			keywordArgs[j] = keywordDataArray[i][iRow];
			j++;
		}
	}
	
	public void keywordSelect() {
		for (int i = 0; i < keywordDataArray[0].length; i++) {
			setkeyWord();
			setArgList();
			kSelect.CallKeyword(keyWord,keywordArgs);
			iRow++;
		}

	}

}
