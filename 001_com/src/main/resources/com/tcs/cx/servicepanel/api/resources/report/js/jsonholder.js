// Written by HtmlReporter.prepareReport.
var url = ""; var datajson = {}; var browserDetails = {};
