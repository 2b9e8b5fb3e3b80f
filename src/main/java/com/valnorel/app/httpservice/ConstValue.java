/*
 * Shared static settings for the app: URL format strings, type codes, notice titles, category ids
 * with one-character labels, retry and timeout counts, a cache size, file names and keys. Every
 * field is public, static and not final, so any code can change it at run time.
 */
package com.valnorel.app.httpservice;

public class ConstValue {
    /**
     * %1$s is replaced by the first String.format argument, so one path segment completes the URL.
     */
    public static String baseUrl = "http://server.example:8000/%1$s";
    /**
     * The site URLs use the first argument twice, as path segment and as query key, and the
     * second, an integer, as its value. Arguments ("news", 7) give /site/news/?news=7. Only the
     * mode parameter differs among the three.
     */
    public static String siteNormalUrl = "http://server.example:8000/site/%1$s/?%1$s=%2$d&mode=normal";
    public static String siteContentOnlyUrl = "http://server.example:8000/site/%1$s/?%1$s=%2$d&mode=content_only";
    public static String siteShareUrl = "http://server.example:8000/site/%1$s/?%1$s=%2$d&mode=share";
    public static String mediaUrl = "http://server.example:8000/media/%1$s";
    public static String uploadUrl = "http://server.example:8000/upload/%1$s";
    public static String agreementUrl = "http://cdn.example/docs/agreement.html";
    public static String aboutUrl = "http://server.example:8000/web/app/about.html";
    public static String statisticLogFileName = "/StatisticDemoLog.txt";

    /**
     * Six-digit codes kept as strings, so their leading zeros survive.
     */
    public static String typeCode1 = "010001";
    public static String typeCode2 = "010002";
    public static String typeCode3 = "010003";
    public static String typeCode4 = "010004";
    public static String typeCode5 = "010005";

    /**
     * Chinese notice titles: bidding, correction, winning bid, void bid and other.
     */
    public static String noticeBidding = "招标公告";
    public static String noticeCorrection = "更正公告";
    public static String noticeWinBid = "中标公告";
    public static String noticeInvalid = "废标公告";
    public static String noticeOther = "其他公告";

    /**
     * Seven category ids, held as strings.
     */
    public static String categoryIdOne = "1";
    public static String categoryIdTwo = "2";
    public static String categoryIdThree = "3";
    public static String categoryIdFour = "4";
    public static String categoryIdFive = "5";
    public static String categoryIdSix = "6";
    public static String categoryIdSeven = "7";

    /**
     * Single Chinese characters meaning government, engineering, finance, agency, traffic,
     * education and medical, in the order of the field names.
     */
    public static String charGovernment = "政";
    public static String charEngineering = "工";
    public static String charFinance = "金";
    public static String charAgency = "代";
    public static String charTraffic = "交";
    public static String charEducation = "教";
    public static String charMedical = "医";

    /**
     * Three retries. By their names, the request and read timeouts are in seconds, 60 and 30.
     */
    public static int retryCount = 3;
    public static int requestTimeoutSeconds = 60;
    public static int readTimeoutSeconds = 30;

    public static int maxCacheSize = 100;
    /**
     * XML file names, looked up by name.
     */
    public static String abbreviationFileName = "abbreviation.xml";
    public static String areaFileName = "area.xml";
    public static String categoryFileName = "category.xml";

    public static String initAction = "init";
    public static String resultKey = "result";
    public static String extraKey = "extra";

    public static String projectLabel = "Project";
}
