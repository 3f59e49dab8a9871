/*
 * Holds one payment order as string fields, several with constructor defaults, and turns it into
 * two outputs. getSignStr joins a fixed subset of fields in a fixed order, with null read as
 * empty. getSignedXml wraps a wider set, including sign, in an ORDER element built one node at a
 * time by buildNode. Getters and setters are plain field access, so callers fill the bean first
 * and call the two builders afterwards; each call rebuilds its string from the current field
 * values. OrderDataFromClientUtils fills a bean from XML using the same tag names that
 * getSignedXml writes.
 */
package com.brinofen.b2c.api.util;

import android.text.TextUtils;

/**
 * Every field is a String and stays null until set, except the ones the constructor defaults. Null
 * and empty differ in getSignedXml, where null drops the element and empty writes an empty one,
 * but both add nothing to getSignStr.
 */
public class OrderBean{

    /**
     * 后台通知url
     */
    private String      notifyUrl;
    /**
     * 接口版本
     */
    private String      itfVer;
    /**
     * 金额,单位为元，精确到分
     */
    private String      txnAmt;
    /**
     * 币种
     */
    private String      ccy;
    /**
     * 商户订单日期yyyyMMdd
     */
    private String      orderDate;
    /**
     * 商户订单号
     */
    private String      orderNo;
    /**
     * 商品描述
     */
    private String      proDesc;

    /**
     * 支持退款年限
     */
    private String      period;
    /**
     * 支持退款年限单位
     */
    private String      periodUnit;
    /**
     * 字符编码
     */
    private String      character;
    /**
     * 订单生成时间
     */
    private String      acDate;
    /**
     * 商品种类
     */
    private String      proId;
    /**
     * 商品名称
     */
    private String      proName;
    /**
     * 商品数量
     */
    private String      proNum;
    /**
     * 保留字段1
     */
    private String      rsvfld1;
    /**
     * 保留字段2
     */
    private String      rsvfld2;

    /**
     * 用户Token
     */
    private String      userToken;
    /**
     * 优惠券标记
     */
    private String      couponsFlag;
    /**
     * 商户公匙
     */
    private String      mercPubKey;
    /**
     * 支付平台订单号
     */
    private String      cmpayOrderId;
    /**
     * 商户证书签名后的xml字符串
     */
    private String      sign;
    /** 商户名称 */
    private String      merName;

    /**
     * Written as PARTNER in the XML and placed third in the signing string, after character and
     * notifyUrl.
     */
    private String      partner;
    /**
     * 订单类型
     */
    private String      orderType;
    /**
     * 消息类型
     */
    private String      type;
    /**
     * 签名类型
     */
    private String      signType;

    /**
     * 请求id
     */
    private String      requestId;
    /**
     * 银行名称
     */
    private String      bnknm;
    /**
     * 加密域
     */
    private String      versionType;
    /**
     * 支付类型
     */
    private String      payType;
    /**
     * 银行编号
     */
    private String      bnkno;
    /**
     * 协议支付协议号
     */
    private String      agrno;
    /**
     * 卡类型
     */
    private String      capcrdtyp;
    /**
     * 一次交易会话
     */
    private String      orderSession;
    /**
     * 业务类型
     * 
     */
    private String      businessType;

	/**
	 * Last element of both the signing string and the XML, where it appears as MERID; the parser
	 * reads it from both ORDER and ORDERSESSIONS documents.
	 */
	private String merId;
	
	/**
	 * Written as APPNAME near the end of the XML, after ORDTYP, but placed much earlier in the
	 * signing string, so the two outputs do not share one field order.
	 */
	private String appName;

    /**
     * Sets defaults for eleven fields so they appear in both outputs even if a caller never sets
     * them. The parser relies on this as well: a tag missing from an incoming ORDER document
     * leaves the default in place.
     */
    public OrderBean(){
        couponsFlag = "00";
        rsvfld2 = "Rs2";
        rsvfld1 = "Rs1";
        period = "24";
        periodUnit = "00";
        ccy = "00";
        itfVer = "2.0.0";
        type = "CASDirectPayConfirm";
        signType = "MD5";
        character = "00";
        businessType = "0";
    }

    /**
     * 生成签名字符串
     * 
     * @return
     */
    public String getSignStr(){
        // Appends 29 fields with no separators, so only their order defines the result. With only
        // the constructor defaults set, the result is
        // "00MD5CASDirectPayConfirm2.0.0002400Rs1Rs2000". The fields sign, versionType, payType,
        // bnkno, agrno, capcrdtyp, bnknm and orderSession are not included, so changing them
        // leaves this string unchanged.
        StringBuffer signSb = new StringBuffer();
        signSb.append(getNotNullStr(character));
        signSb.append(getNotNullStr(notifyUrl));
        signSb.append(getNotNullStr(partner));
        signSb.append(getNotNullStr(requestId));
        signSb.append(getNotNullStr(signType));
        signSb.append(getNotNullStr(type));
        // appName sits between type and itfVer here; moving it, or any other line in this
        // sequence, changes the resulting string and anything a caller computes from it.
        signSb.append(getNotNullStr(appName));
        signSb.append(getNotNullStr(itfVer));
        signSb.append(getNotNullStr(txnAmt));
        signSb.append(getNotNullStr(ccy));
        signSb.append(getNotNullStr(orderDate));
        signSb.append(getNotNullStr(orderNo));
        signSb.append(getNotNullStr(acDate));
        signSb.append(getNotNullStr(period));
        signSb.append(getNotNullStr(periodUnit));
        signSb.append(getNotNullStr(proDesc));
        signSb.append(getNotNullStr(proId));
        signSb.append(getNotNullStr(proName));
        signSb.append(getNotNullStr(proNum));
        signSb.append(getNotNullStr(rsvfld1));
        signSb.append(getNotNullStr(rsvfld2));
        signSb.append(getNotNullStr(userToken));
        signSb.append(getNotNullStr(couponsFlag));
        signSb.append(getNotNullStr(mercPubKey));
        signSb.append(getNotNullStr(cmpayOrderId));
        signSb.append(getNotNullStr(merName));
        signSb.append(getNotNullStr(orderType));
        signSb.append(getNotNullStr(businessType));
        signSb.append(getNotNullStr(merId));
        return signSb.toString();
    }

    /**
     * 构造节点
     * 
     * @param name
     * @param value
     * @return
     */
    public String buildNode(String name, String value){
        // A null name or value yields an empty string, so that field's element is left out of the
        // XML altogether. An empty value still produces an empty element such as <MERID></MERID>.
        // The name itself is not escaped, while a value such as a<b is written as a&lt;b.
        if(value == null || name == null){
            return "";
        }
        // The value is placed between the tags XML-escaped.
        return "<" + name + ">" + TextUtils.htmlEncode(value) + "</" + name + ">";
    }

    /**
     * 生成xml
     * 
     * @return
     */
    public String getSignedXml(){
        // Opens the ORDER root that parserOrderBean requires. Some tags are abbreviated (ORDDT,
        // ACDT, USRTOKEN, ORDTYP) and must stay identical to the names the parser compares
        // against, or those values will not be read back.
        StringBuffer xmlSb = new StringBuffer("<ORDER>");
        xmlSb.append(buildNode("CHARACTER", character));
        xmlSb.append(buildNode("NOTIFYURL", notifyUrl));
        xmlSb.append(buildNode("PARTNER", partner));
        xmlSb.append(buildNode("REQUESTID", requestId));
        xmlSb.append(buildNode("SIGNTYPE", signType));
        xmlSb.append(buildNode("TYPE", type));
        xmlSb.append(buildNode("ITFVER", itfVer));
        xmlSb.append(buildNode("TXNAMT", txnAmt));
        xmlSb.append(buildNode("CCY", ccy));
        xmlSb.append(buildNode("ORDDT", orderDate));
        // ORDNO is written here, but parserOrderBean skips that tag when reading. A bean written
        // by this method and parsed back therefore has a null orderNo.
        xmlSb.append(buildNode("ORDNO", orderNo));
        xmlSb.append(buildNode("ACDT", acDate));
        xmlSb.append(buildNode("PERIOD", period));
        xmlSb.append(buildNode("PERIODUNIT", periodUnit));
        xmlSb.append(buildNode("PRODESC", proDesc));
        xmlSb.append(buildNode("PROID", proId));
        xmlSb.append(buildNode("PRONAME", proName));
        xmlSb.append(buildNode("PRONUM", proNum));
        xmlSb.append(buildNode("RSVFLD1", rsvfld1));
        xmlSb.append(buildNode("RSVFLD2", rsvfld2));
        xmlSb.append(buildNode("USRTOKEN", userToken));
        xmlSb.append(buildNode("COUPONSFLAG", couponsFlag));
        xmlSb.append(buildNode("MERCPUBKEY", mercPubKey));
        // sign is written into the XML although getSignStr leaves it out, so the signing string
        // does not depend on whether sign has been set yet.
        xmlSb.append(buildNode("SIGN", sign));
        xmlSb.append(buildNode("CMPAYORDERID", cmpayOrderId));
        xmlSb.append(buildNode("MERNAME", merName));
        xmlSb.append(buildNode("ORDTYP", orderType));
        xmlSb.append(buildNode("APPNAME", appName));
        // versionType and the six fields after it, up to orderSession, appear only in the XML and
        // never in the signing string.
        xmlSb.append(buildNode("VERSIONTYPE", versionType));
        xmlSb.append(buildNode("PAYTYPE", payType));
        xmlSb.append(buildNode("BNKNO", bnkno));
        xmlSb.append(buildNode("AGRNO", agrno));
        xmlSb.append(buildNode("CAPCRDTYP", capcrdtyp));
        xmlSb.append(buildNode("BNKNM", bnknm));
        xmlSb.append(buildNode("ORDERSESSION", orderSession));
        xmlSb.append(buildNode("BUSINESSTYPE", businessType));
        xmlSb.append(buildNode("MERID", merId));
        xmlSb.append("</ORDER>");
        return xmlSb.toString();
    }

    /**
     * @return the payType
     */
    public String getPayType(){
        return payType;
    }

    /**
     * @param payType
     *            the payType to set
     */
    public void setPayType(String payType){
        this.payType = payType;
    }

    /**
     * @return the bnkno
     */
    public String getBnkno(){
        return bnkno;
    }

    /**
     * @param bnkno
     *            the bnkno to set
     */
    public void setBnkno(String bnkno){
        this.bnkno = bnkno;
    }

    /**
     * @return the agrno
     */
    public String getAgrno(){
        return agrno;
    }

    /**
     * @param agrno
     *            the agrno to set
     */
    public void setAgrno(String agrno){
        this.agrno = agrno;
    }

    /**
     * @return the capcrdtyp
     */
    public String getCapcrdtyp(){
        return capcrdtyp;
    }

    /**
     * @param capcrdtyp
     *            the capcrdtyp to set
     */
    public void setCapcrdtyp(String capcrdtyp){
        this.capcrdtyp = capcrdtyp;
    }

    /**
     * @return the orderSession
     */
    public String getOrderSession(){
        return orderSession;
    }

    /**
     * @param orderSession
     *            the orderSession to set
     */
    public void setOrderSession(String orderSession){
        this.orderSession = orderSession;
    }

    /**
     * @return the orderType
     */
    public String getOrderType(){
        return orderType;
    }

    /**
     * @param orderType
     *            the orderType to set
     */
    public void setOrderType(String orderType){
        this.orderType = orderType;
    }

    /**
     * Maps null to "" so getSignStr never appends the literal text null, which StringBuffer.append
     * would produce for a null String. Any non-null value, including "", is returned unchanged.
     */
    public String getNotNullStr(String field){
        if(field == null){
            return "";
        }
        return field;
    }

    public String getMercPubKey(){
        return mercPubKey;
    }

    public void setMercPubKey(String mercPubKey){
        this.mercPubKey = mercPubKey;
    }

    public String getCouponsFlag(){
        return couponsFlag;
    }

    public void setCouponsFlag(String couponsFlag){
        this.couponsFlag = couponsFlag;
    }

    public String getUserToken(){
        return userToken;
    }

    public void setUserToken(String userToken){
        this.userToken = userToken;
    }

    public String getRsvfld2(){
        return rsvfld2;
    }

    public void setRsvfld2(String rsvfld2){
        this.rsvfld2 = rsvfld2;
    }

    public String getRsvfld1(){
        return rsvfld1;
    }

    public void setRsvfld1(String rsvfld1){
        this.rsvfld1 = rsvfld1;
    }

    public String getProNum(){
        return proNum;
    }

    public void setProNum(String proNum){
        this.proNum = proNum;
    }

    public String getProName(){
        return proName;
    }

    public void setProName(String proName){
        this.proName = proName;
    }

    public String getProId(){
        return proId;
    }

    public void setProId(String proId){
        this.proId = proId;
    }

    public String getProDesc(){
        return proDesc;
    }

    public void setProDesc(String proDesc){
        this.proDesc = proDesc;
    }

    public String getPeriod(){
        return period;
    }

    public void setPeriod(String period){
        this.period = period;
    }

    public String getPeriodUnit(){
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit){
        this.periodUnit = periodUnit;
    }

    public String getAcDate(){
        return acDate;
    }

    public void setAcDate(String acDate){
        this.acDate = acDate;
    }

    public String getOrderNo(){
        return orderNo;
    }

    public void setOrderNo(String orderNo){
        this.orderNo = orderNo;
    }

    public String getOrderDate(){
        return orderDate;
    }

    public void setOrderDate(String orderDate){
        this.orderDate = orderDate;
    }

    public String getCcy(){
        return ccy;
    }

    public void setCcy(String ccy){
        this.ccy = ccy;
    }

    public String getTxnAmt(){
        return txnAmt;
    }

    /**
     * The amount is stored and emitted verbatim; this class does no formatting or range check on
     * it.
     */
    public void setTxnAmt(String txnAmt){
        this.txnAmt = txnAmt;
    }

    public String getItfVer(){
        return itfVer;
    }

    public void setItfVer(String itfVer){
        this.itfVer = itfVer;
    }

    public String getType(){
        return type;
    }

    public void setType(String type){
        this.type = type;
    }

    public String getSignType(){
        return signType;
    }

    public void setSignType(String signType){
        this.signType = signType;
    }

    public String getRequestId(){
        return requestId;
    }

    public void setRequestId(String requestId){
        this.requestId = requestId;
    }

    public String getCharacter(){
        return character;
    }

    public void setCharacter(String character){
        this.character = character;
    }

    public String getNotifyUrl(){
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl){
        this.notifyUrl = notifyUrl;
    }

    public String getPartner(){
        return partner;
    }

    public void setPartner(String partner){
        this.partner = partner;
    }

    public String getSign(){
        return sign;
    }

    /**
     * Because getSignStr excludes sign, setting it after computing the signing string leaves that
     * string the same; only getSignedXml picks up the new value.
     */
    public void setSign(String sign){
        this.sign = sign;
    }

    public String getCmpayOrderId(){
        return cmpayOrderId;
    }

    public void setCmpayOrderId(String cmpayOrderId){
        this.cmpayOrderId = cmpayOrderId;
    }

    public String getMerName(){
        return merName;
    }

    public void setMerName(String merName){
        this.merName = merName;
    }

    @Override
    public String toString(){
        // Lists most fields, including sign and mercPubKey, but omits versionType, payType, bnkno,
        // agrno, capcrdtyp, orderSession, businessType and appName.
        return "OrderBean [sign=" + sign + ", mercPubKey=" + mercPubKey + ", couponsFlag=" + couponsFlag
               + ", userToken=" + userToken + ", rsvfld2=" + rsvfld2 + ", rsvfld1=" + rsvfld1 + ", proNum="
               + proNum + ", proName=" + proName + ", proId=" + proId + ", proDesc=" + proDesc + ", period="
               + period + ", periodUnit=" + periodUnit + ", acDate=" + acDate + ", orderNo=" + orderNo
               + ", orderDate=" + orderDate + ", ccy=" + ccy + ", txnAmt=" + txnAmt + ", itfVer=" + itfVer
               + ", type=" + type + ", signType=" + signType + ", requestId=" + requestId + ", character="
               + character + ", notifyUrl=" + notifyUrl + ", partner=" + partner + ", cmpayOrderId="
               + cmpayOrderId + ", merName=" + merName + ", orderType=" + orderType + ", bnknm=" + bnknm
               + ", merId=" + merId + "]";
    }

    /**
     * @return the versionType
     */
    public String getVersionType(){
        return versionType;
    }

    /**
     * @param versionType
     *            the versionType to set
     */
    public void setVersionType(String versionType){
        this.versionType = versionType;
    }

    /**
     * @return the bnknm
     */
    public String getBnknm(){
        return bnknm;
    }

    /**
     * @param bnknm
     *            the bnknm to set
     */
    public void setBnknm(String bnknm){
        this.bnknm = bnknm;
    }

    public String getBusinessType(){
        return businessType;
    }

    /**
     * Passing null removes BUSINESSTYPE from the XML and drops the default "0" from the signing
     * string.
     */
    public void setBusinessType(String businessType){
        this.businessType = businessType;
    }

	public String getMerId() {
		return merId;
	}

	public void setMerId(String merId) {
		this.merId = merId;
	}

	public String getAppName() {
		return appName;
	}

	/**
	 * Affects both outputs, since appName is part of the signing string and is also written as
	 * APPNAME.
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}
}
