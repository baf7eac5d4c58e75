/*
 * Rewrites a string of prefix-separated hexadecimal codes, replacing each lam code followed by an
 * alef code, with or without one diacritic code between them, by the single lamalef code at the
 * same index of the parallel tables.
 */
package model;

public class Lamalef {
	
	public static String correctlamalef(String input,String prefix){
		String[] lam = new String[]{"FEDF","FEDF","FEDF","FEDF","FEE0","FEE0","FEE0","FEE0","FEDF","FEDF","FEDF","FEDF","FEE0","FEE0","FEE0","FEE0"};
		String[] alef =new String[]{"FE82","FE84","FE88","FE8E","FE82","FE84","FE88","FE8E","0622","0623","0625","0627","0622","0623","0625","0627"};
		String[] lamalef  =new String[]{"FEF5","FEF7","FEF9","FEFB","FEF6","FEF8","FEFA","FEFC","FEF5","FEF7","FEF9","FEFB","FEF6","FEF8","FEFA","FEFC"};
		String[] diacritic  =new String[]{"0610","0611","0612","0613","0614","0615","064B","064C","064D","064E","064F","0650","0651","0652","0653","0654","0655","0656","0657","0658","0659","065A","065B","065C","065D","065E","0670"};
		
		int j=0;
		int maxlamalef =16;
		int maxdiacritic =26;
		for(int i=0;i<maxlamalef;i++){
			String pair = prefix+lam[i]+prefix+alef[i];
			// j covers all 27 diacritic entries, 0 through maxdiacritic; with prefix P,
			// PFEDFP064EPFE82 becomes PFEF5P064E.
			for(;j<maxdiacritic+1;j++){
				String pairWithDiacritic = prefix+lam[i]+prefix+diacritic[j]+prefix+alef[i];
				input = input.replace(pair, prefix+lamalef[i]);
				input = input.replace(pairWithDiacritic, prefix+lamalef[i]+prefix+diacritic[j]);
			}
			// Without this reset j stays at 27 and every later pair skips the inner loop.
			j=0;
			
		}
		
		return input;
	}
}
