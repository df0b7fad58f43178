/*
 * Web test script that opens the Google home page, then runs a series of clicks and a typing step
 * through the find() builder, mostly with screenshots. It types hello into the element registered
 * under page Google_Accessibility and alias acc_search_box.
 */
package com.tcs.cx.servicepanel.api.compatibility;

import com.tcs.cx.servicepanel.api.CxTest;

public class GoogleSampleComp extends CxTest{

	public GoogleSampleComp() {
		super(TYPE.WEB);
	}

	@Override
	public void test() {
		find().url().open("https://www.google.com/?gws_rd=ssl");
		find().xpath("//span[@id='body']/center/div")
		.describe("").withScreenShot().withError("").click();
		find().xpath("//input[@id='lst-ib']")
		.describe("").withScreenShot().withError("").click();
		// Located by page and alias rather than XPath; GoogleSceneComp lists the same pair as an
		// NFT marker.
		find().page("Google_Accessibility").alias("acc_search_box").withScreenShot().describe("")
		.withError("").type("hello");
		find().xpath("//span[@id='body']/center/div")
		.withScreenShot().describe("").withError("").click();
		find().xpath("//*[@id=\"gbw\"]/div/div/div[1]/div[1]/a").withScreenShot().click();
	}

}
