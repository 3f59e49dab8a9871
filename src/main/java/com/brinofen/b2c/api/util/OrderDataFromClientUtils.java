/*
 * Parses an XML string into an OrderBean with the XmlPull API. getXmlPullParser creates a parser
 * over the text, and parserOrderBean reads the first element and picks one of three layouts. A
 * lone ORDERSESSION element yields a bean holding just the session value. An ORDERSESSIONS element
 * fills the session, user token, merId and appName. Any other root must be ORDER, whose child
 * elements map to bean fields by tag name. A structural mismatch or parse exception makes
 * parserOrderBean return null, and so does a missing parser or a first event that is not a tag.
 */
package com.brinofen.b2c.api.util;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class OrderDataFromClientUtils{

    /**
     * 得到解析器
     * 
     * @param strXml
     * @return
     */
    public XmlPullParser getXmlPullParser(String strXml){
        // Returns null only when creating the factory or parser throws. A null strXml still yields
        // a parser, but one with no input set, and an exception inside setInput is swallowed with
        // the already created parser returned.
        XmlPullParser xmlpull = null;
        try{
            XmlPullParserFactory xpf = XmlPullParserFactory.newInstance();
            xmlpull = xpf.newPullParser();
            if(strXml != null){
                xmlpull.setInput(new StringReader(strXml));
            }
        }catch(Exception e){
        }
        return xmlpull;
    }

    /**
     * 解析客户端返回的报文
     * 
     * @param orderXml
     * @return
     */
    public OrderBean parserOrderBean(String orderXml){
        // A null parser means creation failed, so there is nothing to read.
        XmlPullParser xmlPullParser = getXmlPullParser(orderXml);
        if(xmlPullParser == null){
            return null;
        }
        OrderBean orderBean = null;
        try{
            // A fresh bean carries the constructor defaults, so any field its tag does not supply
            // keeps its default value.
            orderBean = new OrderBean();
            orderBean.setBusinessType("0");// 默认为0
            // Advances from the document start to the first event. getName is non-null only when
            // that event is a tag, so a document whose first event is something else makes the
            // method return null.
            xmlPullParser.next();
            String rootTagName = xmlPullParser.getName();
            // 如果解析不出来头部元素
            if(rootTagName == null){
                return null;
            }
            // This form reads the element text as the session value and returns at once, without
            // checking that the document ends after the closing tag.
            if(rootTagName.equals("ORDERSESSION")){
                String sessionId = xmlPullParser.nextText();
                xmlPullParser.require(XmlPullParser.END_TAG, null, "ORDERSESSION");
                orderBean.setOrderSession(sessionId);
                return orderBean;
            }else if(rootTagName.equals("ORDERSESSIONS")){
                xmlPullParser.require(XmlPullParser.START_TAG, null, "ORDERSESSIONS");
                // Loops while the next event is a start tag. nextText consumes a child's text and
                // stops on its end tag, so children must be flat and adjacent. Whitespace between
                // them makes next() return text, which ends the loop, and the following require
                // then throws, so null is returned. For example,
                // <ORDERSESSIONS><SESSIONID>s1</SESSIONID></ORDERSESSIONS> sets orderSession to
                // s1.
                while(xmlPullParser.next() == XmlPullParser.START_TAG){
                    String tagName = xmlPullParser.getName();
                    String text = xmlPullParser.nextText();
                    // Unrecognised tag names are skipped, and a repeated tag overwrites the
                    // earlier value, so the last occurrence wins.
                    if(tagName != null && tagName.equals("SESSIONID") && text != null){
                        orderBean.setOrderSession(text);
                    }else if(tagName != null && tagName.equals("USRTOKEN") && text != null){
                        orderBean.setUserToken(text);
                    }else if(tagName != null && tagName.equals("MERID") && text != null){
                        orderBean.setMerId(text);
                    }else if(tagName != null && tagName.equals("APPNAME") && text != null){
                        orderBean.setAppName(text);
                    }else if(tagName != null && tagName.equals("SUPPORTBANK") && text != null){
                        //暂不支持
                    }
                    // Confirms the parser stands on this child's end tag before the loop reads the
                    // next sibling.
                    xmlPullParser.require(XmlPullParser.END_TAG, null, tagName);
                }
                // As in the single-session form, nothing after the root's end tag is checked.
                xmlPullParser.require(XmlPullParser.END_TAG, null, rootTagName);
                return orderBean;
            }else{
                // Any root other than the two session forms must be ORDER; otherwise require
                // throws and the method returns null.
                xmlPullParser.require(XmlPullParser.START_TAG, null, "ORDER");
                while(xmlPullParser.next() == XmlPullParser.START_TAG){
                    String tagName = xmlPullParser.getName();
                    String text = xmlPullParser.nextText();
                    // Each known tag calls the setter for its field, using the same tag names
                    // getSignedXml writes, so a value read here replaces the constructor default.
                    if(tagName != null && tagName.equals("CHARACTER") && text != null){
                        orderBean.setCharacter(text);
                    }else if(tagName != null && tagName.equals("NOTIFYURL") && text != null){
                        orderBean.setNotifyUrl(text);
                    }else if(tagName != null && tagName.equals("PARTNER") && text != null){
                        orderBean.setPartner(text);
                    }else if(tagName != null && tagName.equals("REQUESTID") && text != null){
                        orderBean.setRequestId(text);
                    }else if(tagName != null && tagName.equals("SIGNTYPE") && text != null){
                        orderBean.setSignType(text);
                    }else if(tagName != null && tagName.equals("TYPE") && text != null){
                        orderBean.setType(text);
                    }else if(tagName != null && tagName.equals("ITFVER") && text != null){
                        orderBean.setItfVer(text);
                    }else if(tagName != null && tagName.equals("TXNAMT") && text != null){
                        orderBean.setTxnAmt(text);
                    }else if(tagName != null && tagName.equals("CCY") && text != null){
                        orderBean.setCcy(text);
                    }else if(tagName != null && tagName.equals("ORDDT") && text != null){
                        orderBean.setOrderDate(text);
                    }else if(tagName != null && tagName.equals("ORDNO") && text != null){
                        // 订单号不从报文中读取
                    }else if(tagName != null && tagName.equals("ACDT") && text != null){
                        orderBean.setAcDate(text);
                    }else if(tagName != null && tagName.equals("PERIOD") && text != null){
                        orderBean.setPeriod(text);
                    }else if(tagName != null && tagName.equals("PERIODUNIT") && text != null){
                        orderBean.setPeriodUnit(text);
                    }else if(tagName != null && tagName.equals("PRODESC") && text != null){
                        orderBean.setProDesc(text);
                    }else if(tagName != null && tagName.equals("PROID") && text != null){
                        orderBean.setProId(text);
                    }else if(tagName != null && tagName.equals("PRONAME") && text != null){
                        orderBean.setProName(text);
                    }else if(tagName != null && tagName.equals("PRONUM") && text != null){
                        orderBean.setProNum(text);
                    }else if(tagName != null && tagName.equals("RSVFLD1") && text != null){
                        orderBean.setRsvfld1(text);
                    }else if(tagName != null && tagName.equals("RSVFLD2") && text != null){
                        orderBean.setRsvfld2(text);
                    }else if(tagName != null && tagName.equals("COUPONSFLAG") && text != null){
                        orderBean.setCouponsFlag(text);
                    }else if(tagName != null && tagName.equals("MERCPUBKEY") && text != null){
                        orderBean.setMercPubKey(text);
                    }else if(tagName != null && tagName.equals("SIGN") && text != null){
                        orderBean.setSign(text);
                    }else if(tagName != null && tagName.equals("CMPAYORDERID") && text != null){
                        orderBean.setCmpayOrderId(text);
                    }else if(tagName != null && tagName.equals("ORDTYP") && text != null){
                        orderBean.setOrderType(text);
                    }else if(tagName != null && tagName.equals("ORDERSESSION") && text != null){
                        orderBean.setOrderSession(text);
                    }else if(tagName != null && tagName.equals("MERNAME") && text != null){
                        orderBean.setMerName(text);
                    }else if(tagName != null && tagName.equals("VERSIONTYPE") && text != null){
                        orderBean.setVersionType(text);
                    }else if(tagName != null && tagName.equals("PAYTYPE") && text != null){
                        orderBean.setPayType(text);
                    }else if(tagName != null && tagName.equals("BNKNO") && text != null){
                        orderBean.setBnkno(text);
                    }else if(tagName != null && tagName.equals("AGRNO") && text != null){
                        orderBean.setAgrno(text);
                    }else if(tagName != null && tagName.equals("CAPCRDTYP") && text != null){
                        orderBean.setCapcrdtyp(text);
                    }else if(tagName != null && tagName.equals("BNKNM") && text != null){
                        orderBean.setBnknm(text);
                    }else if(tagName != null && tagName.equals("BUSINESSTYPE") && text != null){
                        // A BUSINESSTYPE tag replaces the "0" set before parsing began.
                        orderBean.setBusinessType(text);
                    }else if(tagName != null && tagName.equals("USRTOKEN") && text != null){
                        orderBean.setUserToken(text);
                    }else if(tagName != null && tagName.equals("MERID") && text != null){
                        orderBean.setMerId(text);
                    }else if(tagName != null && tagName.equals("APPNAME") && text != null){
                        orderBean.setAppName(text);
                    }else if(tagName != null && tagName.equals("SUPPORTBANK") && text != null){
                        //暂不支持
                    }
                    xmlPullParser.require(XmlPullParser.END_TAG, null, tagName);
                }
                // Unlike the session forms, the ORDER form also requires the document to end right
                // after the root closes, so a further element there makes the method return null.
                xmlPullParser.require(XmlPullParser.END_TAG, null, rootTagName);
                xmlPullParser.next();
                xmlPullParser.require(XmlPullParser.END_DOCUMENT, null, null);
                return orderBean;
            }
        }catch(Exception e){
            // Any exception, whether malformed XML or a failed require, prints a stack trace and
            // returns null, so a caller never receives a partly filled bean.
            e.printStackTrace();
            return null;
        }
    }
}
