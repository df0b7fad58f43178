/*
 * Static helpers for a Selenium-driven run. getLocatorFromExpression turns a "type=value" string
 * into a locator, and getPages reads a JSON list of pages whose elements getElementFromRepo looks
 * up by alias. getElementFromLocators then tries a list of locators in order until the driver
 * finds an element. The rest prepares output: getTime builds a timestamp that normalizeString
 * makes file-name friendly, makeDir creates folders, Copy extracts a directory from the running
 * jar to disk, and readLines/readSingleLine read text with a per-line length cap. The methods
 * share no state besides the logger.
 */
package com.tcs.cx.servicepanel.api.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tcs.cx.servicepanel.api.model.CxElementDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto;
import com.tcs.cx.servicepanel.api.model.CxLocatorDto.LOCATORTYPE;
import com.tcs.cx.servicepanel.api.model.PageDto;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.security.CodeSource;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class CommonUtil {
    private static final Logger logger = Logger.getLogger(CommonUtil.class.getName());

    /**
     * Tries locators front to back. On a lookup failure it removes the failed head from the
     * caller's own list and recurses on the rest, so the list is consumed, and the result is null
     * once all locators fail. The list must still hold an entry after the null removal, or get(0)
     * throws.
     */
    public static WebElement getElementFromLocators(List<CxLocatorDto> list, WebDriver driver) {
        WebElement element = null;
        // remove(Object) drops only the first null entry.
        list.remove(null);
        CxLocatorDto locator = list.get(0);
        // The cases differ only in the By strategy; a type without a case leaves element null
        // without trying the remaining locators.
        switch (locator.getType()) {
           case ID:
               try
                   {
                   element = driver.findElement(By.id(locator.getValue()));
                   }
                catch (Exception e)
                   {
                 logger.error("Exception occured in getElementFromLocators method in commonutil class ");
                // Example: with [ID a, CSS b], a missing id removes ID a and retries with [CSS b];
                // if that also fails the list becomes empty and null is returned.
                list.remove(0);
                   if (list.size()>0)
                        element= getElementFromLocators(list, driver);
                   }
                break;
           case NAME:
               try
               {
               element = driver.findElement(By.name(locator.getValue()));
               }catch (Exception e)
               {
                   logger.error("Exception occured in getElementFromLocators method in commonutil class ");
                   list.remove(0);
                   if (list.size()>0)
                       element= getElementFromLocators(list, driver);
               }
            break;
           case CSS:
               try
               {
              element = driver.findElement(By.cssSelector(locator.getValue()));
               }
               catch (Exception e)
               {
                   logger.error("Exception occured in getElementFromLocators method in commonutil class ");
                   list.remove(0);
                   if (list.size()>0)
                       element= getElementFromLocators(list, driver);

               }
            break;
           case XPATH:
              try
              {
              element = driver.findElement(By.xpath(locator.getValue()));
              }catch (Exception e)
              {
                  logger.error("Exception occured in getElementFromLocators method in commonutil class ");
                  list.remove(0);
                  if (list.size()>0)
                      element= getElementFromLocators(list, driver);
              }
             break;
           case LINK:
              try
              {
              element = driver.findElement(By.linkText(locator.getValue()));
              }catch (Exception e)
              {
                  logger.error("Exception occured in getElementFromLocators method in commonutil class ");
                  list.remove(0);
                  if (list.size()>0)
                      element= getElementFromLocators(list, driver);
              }
             break;
           default:
             break;
               }
        return element;
    }

    /**
     * Expressions beginning with "//" are taken as raw XPath. Others are split at the first "="
     * only, so "css=a[href='x=y']" keeps "a[href='x=y']" as the value. An unknown prefix returns
     * null, and a known prefix with no "=" (e.g. "id") has no parts[1] and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static CxLocatorDto getLocatorFromExpression(String expression) {
        CxLocatorDto locator = null;
        if (!expression.startsWith("//")) {
            String[] parts = expression.split("=", 2);
            switch (parts[0]) {
            case "id":
                locator = new CxLocatorDto(LOCATORTYPE.ID, parts[1]);
                break;
            case "name":
                locator = new CxLocatorDto(LOCATORTYPE.NAME, parts[1]);
                break;
            case "css":
                locator = new CxLocatorDto(LOCATORTYPE.CSS, parts[1]);
                break;
            case "xpath":
                locator = new CxLocatorDto(LOCATORTYPE.XPATH, parts[1]);
                break;
            case "link":
                locator = new CxLocatorDto(LOCATORTYPE.LINK, parts[1]);
                break;
            default:
                break;
            }

        } else {
            locator = new CxLocatorDto(LOCATORTYPE.XPATH, expression);
        }
        return locator;
    }

    /**
     * Deserializes the whole file as a JSON array of PageDto. Any parse, mapping or I/O failure is
     * logged without the exception and null is returned, so callers must check for null rather
     * than an empty list.
     */
    public static List<PageDto> getPages(String pagerepopath) {
        ObjectMapper objectMapper = new ObjectMapper();
        List<PageDto> pagelist = null;
        try {
            pagelist = objectMapper.readValue(new File(pagerepopath), new TypeReference<List<PageDto>>() {
            });
        } catch (JsonParseException e) {
            logger.error("JsonParseException : ");
        } catch (JsonMappingException e) {
            logger.error("JsonMappingException : ");
        } catch (IOException e) {
            logger.error("IOException : ");
        }
        return pagelist;
    }

    /**
     * Linear scan returning the first element whose alias equals key, or null. A null page, null
     * element list or null element is skipped, but an element with a null alias throws
     * NullPointerException.
     */
    public static CxElementDto getElementFromRepo(PageDto pagedto, String key) {
        CxElementDto ele = null;
        if (pagedto != null && pagedto.getElements() != null) {
            for (CxElementDto element : pagedto.getElements()) {
                if (element != null && element.getAlias().equals(key)) {
                    ele = element;
                    break;
                }
            }
        }
        return ele;
    }

    public static String normalizeString(String str) {
        // Every non-word character (anything but letters, digits and underscore) becomes "_", then
        // runs are collapsed: "a..b" becomes "a__b" and then "a_b".
        str = str.replaceAll("\\W", "_");
        // One replaceAll pass only halves a run ("____" becomes "__"), so the loop repeats until
        // no double underscore remains.
        while (str.contains("__"))
            str = str.replaceAll("__", "_");
        return str;
    }

    public static String getTime() {
        // The '-' and '.' separators are non-word characters, so normalizeString turns the result
        // into digit groups joined by single underscores, usable in file and folder names.
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd.HH.mm.ss");
        String timestamp = date_format.format(new Date());
        timestamp = normalizeString(timestamp);
        return timestamp;
    }

    /**
     * mkdirs also creates missing parents; it returns false both when the directory already exists
     * and when creation fails, so "not created" is logged in either case.
     */
    public static void makeDir(String dir) {
        File theDir = new File(dir);
        if (theDir.mkdirs())
            logger.debug("Directory created.");
        else
            logger.debug("Directory not created.");
    }

    /**
     * Uses the code source of this object's class as the jar to read. It copies every file entry
     * whose name starts with sourceDirectory minus its first character (a leading "/" is expected)
     * into writeDirectory, keeping the remaining relative path.
     */
    public void Copy(String sourceDirectory, String writeDirectory) throws IOException {
        CodeSource src = this.getClass().getProtectionDomain().getCodeSource();
        // Wrapping the code-source location as "jar:...!/" lets JarURLConnection open it as a jar
        // file.
        URL jar = new URL("jar:" + src.getLocation().toExternalForm() + "!/");
        String pathstr = sourceDirectory.substring(1);
        if (jar != null && jar.getProtocol().equals("jar")) {
            JarURLConnection jarCon = (JarURLConnection) jar.openConnection();
            ZipFile jFile = jarCon.getJarFile();
            Enumeration<? extends ZipEntry> jEnum = jFile.entries();

            while (jEnum.hasMoreElements()) {
                ZipEntry entry = jEnum.nextElement();
                String name = entry.getName();

                if (name.startsWith(pathstr) && !entry.isDirectory()) // filter according to the path
                {
                    // Example: sourceDirectory "/report/" gives prefix "report/", so entry
                    // "report/css/a.css" is written to writeDirectory/css/a.css.
                    String entryname = name.substring(pathstr.length());
                    File f = new File(writeDirectory + File.separator + entryname);
                    // Parent folders are created per entry; an already existing parent also yields
                    // false, which is only logged.
                    if (f.getParentFile().mkdirs())
                        logger.debug("directory created");
                    else
                        logger.debug("directory not created");
                    logger.debug("Creating the report");
                    InputStream is = jFile.getInputStream(entry);
                    OutputStream os = null;
                    try {
                        os = new BufferedOutputStream(new FileOutputStream(f));
                        byte[] buffer = new byte[4096];
                        int nRead;
                        // Copies in 4096-byte chunks; read returns -1 at end of stream, which ends
                        // the loop.
                        while ((nRead = is.read(buffer)) > 0)
                            os.write(buffer, 0, nRead);
                    } finally {
                        // Both streams are closed even when the copy fails, the output stream
                        // first.
                        if (os != null)
                            os.close();
                        if (is != null)
                            is.close();
                    }
                }
            }
        } else if (jar != null) {
            throw new IllegalStateException("Don't know how to handle extracting from " + jar);
        }
    }

    /**
     * Reads character by character, splitting on '\n' and removing every '\r' from the line, so
     * both LF and CRLF endings work. Empty lines in the middle are kept, but a final line without
     * a newline is kept only if it is non-empty. The reader is closed on normal completion, not
     * when an exception is thrown.
     */
    public static List<String> readLines(BufferedReader br) throws IOException {
        int intC;
        char c;
        List<String> list = new ArrayList<>();
        String line = "";
        while ((intC = br.read()) != -1) {
            c = (char) intC;
            if (c == '\n') {
                if (line.contains("\r")) {
                    line = line.replace("\r", "");
                }
                list.add(line);
                line = "";
                continue;
            }
            // The check runs before appending, so a line can reach 1,000,001 characters, and the
            // next character then throws.
            if (line.length() > 1000_000)
                throw new IOException("Size of line is more than 10Lakhs char//SAST");
            line += c;
        }
        if (!line.isEmpty())
            list.add(line);
        br.close();
        return list;
    }

    /**
     * Returns the text up to the first '\n' with every '\r' removed, or an empty string at end of
     * stream. The reader is closed afterwards, so only one line can be read through it.
     */
    public static String readSingleLine(BufferedReader br) throws IOException {
        int intC;
        char c;
        String line = "";
        while ((intC = br.read()) != -1) {
            c = (char) intC;
            if (c == '\n')
                break;
            if (line.length() > 1000_000)
                throw new IOException("Size of line is more than 10Lakhs char//SAST");
            line += c;
        }
        line = line.replace("\r", "");
        br.close();
        return line;
    }
}
