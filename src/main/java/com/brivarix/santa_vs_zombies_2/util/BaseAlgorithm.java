package com.brivarix.santa_vs_zombies_2.util;

import java.util.ArrayList;
import java.util.List;

public final class BaseAlgorithm {
	
	/**
	 * Wraps at the last space before the limit, rewinding i so the cut-off word is read again. The
	 * space before that word starts the next line, so "ab cd" with 3 gives ["ab", " cd"]. Empty
	 * input gives an empty list. A word longer than the line is cut at the limit.
	 */
	public static List<String> sortStringLineBreak(String fullString, int maxSymbolsOnLine) {
		List<String> stringsList = new ArrayList<String>();
		
		int stringSymbols = fullString.length();
		char newChar;
		String tempString = "";
		int symbolsInWord = 0;
		int symbolsInLine;
		
		for (int i=0; i<stringSymbols; i++) {
			newChar = fullString.charAt(i);
			tempString+=newChar;
			symbolsInWord++;
			
			if (newChar==' ') {
				symbolsInWord=0;
			}
			
			if (tempString.length()>maxSymbolsOnLine) {
				symbolsInLine = tempString.length()-symbolsInWord-1;
				if (symbolsInLine <= 0) {
					symbolsInLine = maxSymbolsOnLine;
					symbolsInWord = 0;
				}
				stringsList.add(tempString.substring(0, symbolsInLine));
				tempString = "";
				i-=symbolsInWord+1;
				symbolsInWord=0;
			}
			
			if (i ==stringSymbols-1) {
				stringsList.add(tempString);
			}

		}
		return stringsList;
	}
	
	/**
	 * Truncates toward zero rather than rounding: 2.789f with 2 digits gives about 2.78.
	 */
	public static float roundNum(float num, int digitsAfterPoint) {
		float newNum;
		newNum = (float) (num * Math.pow(10, digitsAfterPoint));
		int tempNum;
		tempNum = (int)newNum;
		return (float) (tempNum/Math.pow(10, digitsAfterPoint));
	}
	
	/**
	 * Ceiling: 2.1 gives 3 and 3.0 stays 3. -2.1 gives -2 because the cast already truncates
	 * toward zero.
	 */
	public static int integerRealNum(float fNum) {
		int iNum = (int)fNum;
		if (iNum<fNum) {
			iNum++;
		}
		return iNum;
	}
	
}
