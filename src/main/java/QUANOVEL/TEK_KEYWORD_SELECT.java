package QUANOVEL;

import Functional_Areas.Functional_Area_Root;

/**
 * Every call goes to the single Functional_Area_Root created with this object.
 */
public class TEK_KEYWORD_SELECT {
	//Add Functional Areas as necessary in order to call them in the CallKeyWord Method
	Functional_Area_Root fRoot = new Functional_Area_Root();
	
public TEK_KEYWORD_SELECT() {

}
// Passes every keyword on to the root functional area
public void CallKeyword(String kWord, String[] argList){
	fRoot.CallKeyword(kWord, argList);
}


}
