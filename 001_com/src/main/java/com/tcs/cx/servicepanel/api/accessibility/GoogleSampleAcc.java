/*
 * Opens the search home page, clicks the page body and the search input, then types "hello" into
 * the field found by page "Google_Accessibility" and alias "acc_search_box". After that it clicks
 * the body again and a header link. Each step except the last sets an empty description and error
 * text.
 */
package com.tcs.cx.servicepanel.api.accessibility;

import com.tcs.cx.servicepanel.api.CxTest;

public class GoogleSampleAcc extends CxTest {

    public GoogleSampleAcc() {
        super(TYPE.WEB);
    }

    @Override
    public void test() {
        //open a URL
        find().url().open("https://www.google.com/?gws_rd=ssl");
        //click on a field
        find().xpath("//span[@id='body']/center/div").describe("").withScreenShot().withError("").click();
        find().xpath("//input[@id='lst-ib']").describe("").withScreenShot().withError("").click();
        find().xpath("//span[@id='body']/center/div").withScreenShot().describe("").withError("").click();
        find().page("Google_Accessibility").alias("acc_search_box").withScreenShot().describe("").withError("").type("hello");
        find().xpath("//span[@id='body']/center/div").withScreenShot().describe("").withError("").click();
        find().xpath("//*[@id=\"gbw\"]/div/div/div[1]/div[1]/a").withScreenShot().click();
    }
}
