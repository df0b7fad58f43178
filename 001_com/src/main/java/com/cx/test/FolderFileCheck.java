package com.cx.test;

import java.io.File;

public class FolderFileCheck {

	public static void main(String args[]) {

		File folder = new File("D:\\CxPlatform\\workspace_mvp2_updated\\Demo_Workspace\\src\\main\\java\\com\\cx\\test");
		// list() returns null for a non-directory path, which is reported.
		String[] listOfFiles = folder.list();
		if(listOfFiles == null) {
			System.err.println(folder + " is not a folder");
			return;
		}
		for(String file:listOfFiles){
			System.out.println(file);
		}
	}
}
