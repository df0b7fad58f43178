package com.cx.test;

import java.io.File;

public class FolderFileCheck {

	public static void main(String args[]) {

		File folder = new File("D:\\CxPlatform\\workspace_mvp2_updated\\Demo_Workspace\\src\\main\\java\\com\\cx\\test");
		// list() returns null for a non-directory path, and the loop then throws.
		String[] listOfFiles = folder.list();
		for(String file:listOfFiles){
			System.out.println(file);
		}
	}
}
