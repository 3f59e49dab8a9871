/*
 * Encodes and decodes a binary payment QR payload made of a fixed 38-byte header, a counted list
 * of 3-byte accounts, a 65-byte user public key, and two signatures (user and organisation), each
 * written as a length byte, a tag byte and a 64-byte body. of(byte[]) runs checkFormat on the
 * layout, then the private constructor reads the fields in wire order through a ByteOpr cursor.
 * of() starts an empty instance that is filled through setters and addAccount, and build writes
 * the same layout back. getUserSignSegment and getOrgSignSegment produce the byte strings the two
 * signatures cover, and printDebugInfo prints them beside the fields.
 */
package pelberex.epay.app.android.core.qr;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

/**
 * 二维码内容数据结构
 */
public class QrTrans {
    public static final byte VERSION1_TAG = 0x79;
    /**
     * Offset of the account count byte, because the header fields before it add up to
     * 1+2+2+1+2+16+1+1+4+2+4+2 = 38. With one account the total is 38 + 1 count + 3 account + 65
     * key + (1+65) user signature + (1+65) org signature = 239, so QR_BASE_LEN already includes
     * one account and each further account adds ACC_LEN.
     */
    public static final int POS_AVAIL_ACC = 38;
    // 条码基础长度（不含账户列表）
    public static final int QR_BASE_LEN = 239;
    // 其他数据段长度
    public static final int ACC_LEN = 3;
    public static final int PUBLICKEY_LEN = 65;
    /**
     * Signature body length only; on the wire each body follows a length byte equal to SIGN_LEN +
     * 1 and a tag byte.
     */
    public static final int SIGN_LEN = 64;
    /**
     * The card number takes exactly 16 bytes, converted between String and bytes with the platform
     * default charset.
     */
    public static final int CARDNO_LEN = 16;
    // 条码右对齐默认填充字符
    public static final byte DEFAULT_PATCH_BYTE = 0;
    // 打印宽度，单位：字符
    public static final int PRINT_LINE_WIDTH = 80;

    private byte version = VERSION1_TAG;
    private Integer issuerId;
    private Integer channelId;
    private Byte issueType;
    private Integer certId;
    private String cardNo;
    private Byte cardMainType;
    private Byte cardSubType;
    private Long localTimeSec;
    private Integer localExpireIn;
    private Long authTimeSec;
    private Integer authExpiredIn;
    /**
     * List order is wire order: the constructor appends accounts as it reads them and build writes
     * them in this order.
     */
    private List<Account> accounts = new ArrayList<>();
    private byte[] userPublicKey;
    private byte[] userSign;
    private byte userSignTag;
    private byte[] orgSign;
    private byte orgSignTag;
    /**
     * Stays false for instances made by of(), and for any buffer rejected by checkFormat.
     */
    private Boolean isCorrect = false;


    /**
     * 新instance
     */
    private QrTrans(){
    }

    /**
     * 二维码内容输入构造函数，如果解析发生错误则属性值均为默认
     */
    private QrTrans(byte[] buffer){
        ByteOpr byteOpr = new ByteOpr(buffer);
        // checkFormat uses its own cursor, and parsing here starts again at offset 0. It relies on
        // that check for every length it reads. If the check fails, each field keeps its initial
        // value: the version tag, nulls and an empty account list.
        isCorrect = checkFormat(buffer);
        if (isCorrect) {
            version = byteOpr.nextByte(); // 1
            issuerId = byteOpr.nextInt2(); // 2
            channelId = byteOpr.nextInt2(); // 2
            issueType = byteOpr.nextByte(); // 1
            certId = byteOpr.nextInt2(); // 2
            cardNo = new String(byteOpr.nextBytes(CARDNO_LEN));
            cardMainType = byteOpr.nextByte(); // 1
            cardSubType = byteOpr.nextByte(); // 1
            localTimeSec = byteOpr.nextLong4(); // 4
            localExpireIn = byteOpr.nextInt2(); // 2
            authTimeSec = byteOpr.nextLong4();
            authExpiredIn = byteOpr.nextInt2();
            // The count byte at offset 38 has already been matched against the buffer length by
            // checkFormat, so the loop cannot read past the account block.
            Integer availAcc = byteOpr.nextInt1();
            for (int i = 0; i < availAcc; i++){
                byte b = byteOpr.nextByte();
                Integer maxPay = byteOpr.nextInt2();
                addAccount(b, maxPay);
            }
            userPublicKey = byteOpr.nextBytes(PUBLICKEY_LEN);
            // After validation this length is always 65, so byte 0 becomes the tag and the
            // remaining 64 bytes become userSign.
            int userSignLen = byteOpr.nextInt1();
            byte[] userSignBuf = byteOpr.nextBytes(userSignLen);
            userSignTag = userSignBuf[0];
            userSign = new byte[userSignLen - 1];
            System.arraycopy(userSignBuf, 1, userSign, 0, userSignLen - 1);

            // Same split as the user signature; checkFormat has already required this length to be
            // 65.
            int orgSignLen = byteOpr.nextInt1();
            byte[] orgSignBuf = byteOpr.nextBytes(orgSignLen);
            orgSignTag = orgSignBuf[0];
            orgSign = new byte[orgSignLen - 1];
            System.arraycopy(orgSignBuf, 1, orgSign, 0, orgSignLen - 1);
        }
    }

    public Boolean isCorrect(){
        return isCorrect;
    }

    /**
     * 根据二维码内容构建条码对象
     */
    public static QrTrans of(byte[] buffer){
        // A result is always returned; callers must check isCorrect() before trusting any field.
        return new QrTrans(buffer);
    }

    /**
     * 新构建
     */
    public static QrTrans of(){
        return new QrTrans();
    }

    /**
     * 验证条码内容是否符合格式
     */
    private Boolean checkFormat(byte[] buf){
        // Any buffer shorter than 239 bytes is rejected, and that minimum already assumes one
        // account.
        if (buf == null || buf.length == 0 || buf.length < QR_BASE_LEN)
            return false;
        ByteOpr byteOpr = new ByteOpr(buf);
        byte vTag = byteOpr.nextByte(); // 1
        if (vTag != VERSION1_TAG)
            return false;
        // Jumps straight to offset 38 to read the account count, skipping the header fields.
        byte availAcc = byteOpr.setCursor(POS_AVAIL_ACC).nextByte();
        if (availAcc == 0) {
            return false;
        } else {
            // unsignedInt keeps counts from 128 to 255 positive. Example: 2 accounts give extraLen
            // 3, so the buffer must be exactly 242 bytes.
            int unsignedLen = ByteOpr.unsignedInt(availAcc);
            int extraLen = (unsignedLen - 1) * ACC_LEN;
            if (extraLen + QR_BASE_LEN != buf.length) {
                return false;
            }
            // Position of the user signature length byte. Example with one account: 38 + 1 + 3 +
            // 65 = 107.
            int userSignPos = POS_AVAIL_ACC + 1 + unsignedLen * ACC_LEN + PUBLICKEY_LEN;
            int userSignLen = ByteOpr.unsignedInt(byteOpr.setCursor(userSignPos).nextByte());
            if (userSignLen != SIGN_LEN + 1) {
                return false;
            }
            // Skips the length byte, the tag and the 64-byte body. Example: 107 + 2 + 64 = 173,
            // the organisation length byte.
            int orgSignLen = ByteOpr.unsignedInt(byteOpr.setCursor(userSignPos + 2 + SIGN_LEN).nextByte());
            if (orgSignLen != SIGN_LEN + 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 生成用户签名源数据（签名前）
     */
    public byte[] getUserSignSegment(){
        // 37 = 签名源数据各字段长度之和
        ByteOpr byteOpr = new ByteOpr(37);
        // Leaves out the version, accounts and public key: 2+2+1+2+16+1+1+4+2+4+2 = 37. cardNo
        // must be non-null and encode to 16 bytes for the sum to hold.
        byteOpr.putByte2(issuerId);
        byteOpr.putByte2(channelId);
        byteOpr.putByte(issueType);
        byteOpr.putByte2(certId);
        byteOpr.putBytes(cardNo.getBytes());
        byteOpr.putByte(cardMainType);
        byteOpr.putByte(cardSubType);
        byteOpr.putByte4(localTimeSec);
        byteOpr.putByte2(localExpireIn);
        byteOpr.putByte4(authTimeSec);
        byteOpr.putByte2(authExpiredIn);
        return byteOpr.toByteArray();
    }

    /**
     * 生成机构签名源数据（签名前）
     */
    public byte[] getOrgSignSegment(){
        // 96 = 签名源数据各字段长度之和（含用户公钥）
        ByteOpr byteOpr = new ByteOpr(96);
        // Unlike the user segment, this leaves out local time and local expiry and adds the
        // 65-byte user public key: 2+2+1+2+16+1+1+4+2+65 = 96.
        byteOpr.putByte2(issuerId);
        byteOpr.putByte2(channelId);
        byteOpr.putByte(issueType);
        byteOpr.putByte2(certId);
        byteOpr.putBytes(cardNo.getBytes());
        byteOpr.putByte(cardMainType);
        byteOpr.putByte(cardSubType);
        byteOpr.putByte4(authTimeSec);
        byteOpr.putByte2(authExpiredIn);
        byteOpr.putBytes(userPublicKey);
        return byteOpr.toByteArray();
    }

    /**
     * 构建条码数据（拼装各个字段内容，需要注意各字段存储格式）
     */
    public byte[] build(){
        // Size comes from the account count. Example: 3 accounts give 239 + 2×3 = 245.
        int len = QR_BASE_LEN + ((accounts.size() - 1) * ACC_LEN);
        ByteOpr byteOpr = new ByteOpr(len);
        // Always writes VERSION1_TAG, not the version field, so output always carries the version
        // 1 tag.
        byteOpr.putByte(VERSION1_TAG);
        byteOpr.putByte2(issuerId);
        byteOpr.putByte2(channelId);
        byteOpr.putByte(issueType);
        byteOpr.putByte2(certId);
        byteOpr.putBytes(cardNo.getBytes());
        byteOpr.putByte(cardMainType);
        byteOpr.putByte(cardSubType);
        byteOpr.putByte4(localTimeSec);
        byteOpr.putByte2(localExpireIn);
        byteOpr.putByte4(authTimeSec);
        byteOpr.putByte2(authExpiredIn);
        // This check runs after the header has been written into the buffer; when it throws, that
        // partial buffer is discarded.
        if (accounts == null || accounts.isEmpty()) {
            throw new IllegalArgumentException("available account is empty, required at least 1");
        }
        int availAcc = accounts.size();
        // The count is written as a single byte, and checkFormat reads it back as 1 to 255.
        byteOpr.putByte(availAcc);

        for (Account acc : accounts){
            byteOpr.putByte(acc.getType());
            byteOpr.putByte2(acc.getMaxPayable());
        }
        // Only 65 bytes keep the later offsets where checkFormat expects them; setUserPublicKey
        // enforces that length.
        byteOpr.putBytes(getUserPublicKey());

        // checkFormat accepts only 65 here: the tag plus the 64-byte block below, to which a
        // shorter signature is padded.
        byteOpr.putByte(QrTrans.SIGN_LEN + 1);
        byteOpr.putByte(userSignTag);

        // patchRight fills userSign to SIGN_LEN with DEFAULT_PATCH_BYTE, so tag plus body matches
        // the 65 written just above.
        byteOpr.putBytes(ByteOpr.patchRight(userSign, QrTrans.SIGN_LEN, DEFAULT_PATCH_BYTE));

        byteOpr.putByte(QrTrans.SIGN_LEN + 1);
        byteOpr.putByte(orgSignTag);
        byteOpr.putBytes(ByteOpr.patchRight(orgSign, QrTrans.SIGN_LEN, DEFAULT_PATCH_BYTE));
        return byteOpr.toByteArray();
    }

    /**
     * 条码调试信息格式化输出
     *
     * @param orgPublicKey 该打印内容包含机构公钥，因此传入机构公钥，以便用户验签
     */
    public StringBuilder printDebugInfo (byte[] orgPublicKey){
        // Both segment builders are called below, so cardNo must be non-null. Instances that
        // failed parsing leave it null.
        StringBuilder builder = new StringBuilder();
        builder.append(Strings.repeat("=", PRINT_LINE_WIDTH));
        builder.append('\n');
        builder.append("二维码内容信息：").append('\n');
        builder.append("版本标识：").append(ByteOpr.toHex(new byte[]{version})).append('\n');
        builder.append("发卡机构编号：").append(this.issuerId).append('\n');
        builder.append("发码机构编号：").append(this.channelId).append('\n');
        builder.append("发码方式(0x00 联机 0x01 脱机)：").append(ByteOpr.toHex(new byte[]{issueType})).append('\n');
        builder.append("机构证书编号：").append(this.certId).append('\n');
        builder.append("二维码卡号：").append(this.cardNo).append('\n');
        builder.append("卡类型：").append(ByteOpr.toHex(new byte[]{this.cardMainType, this.cardSubType})).append('\n');
        builder.append("二维码生成时间(Unix 秒)：").append(this.localTimeSec).append('\n');
        builder.append("二维码有效期(秒)：").append(this.localExpireIn).append('\n');
        builder.append("授权生成时间(Unix 秒)：").append(this.authTimeSec).append('\n');

        if (accounts == null || accounts.isEmpty()){
            builder.append("可用账户列表：").append("无可用账户").append('\n');
        } else {
            builder.append("可用账户列表：").append('\n');
            for (Account acc : accounts){
                builder.append("\t类型：").append(ByteOpr.toHex(new byte[]{acc.getType()}));
                builder.append('\n');
                builder.append("\t最大可用金额：").append(acc.getMaxPayable()).append('\n');
            }
        }
        builder.append("用户公钥：").append(ByteOpr.toHex(this.userPublicKey)).append('\n');
        builder.append("用户签名：").append(ByteOpr.toHex(this.userSign)).append('\n');
        builder.append("用户签名标识：").append(ByteOpr.toHex(new byte[]{this.userSignTag})).append('\n');
        builder.append("机构签名：").append(ByteOpr.toHex(this.orgSign)).append('\n');
        builder.append("机构签名标识：").append(ByteOpr.toHex(new byte[]{this.orgSignTag}));
        builder.append('\n');
        builder.append(Strings.repeat("=", PRINT_LINE_WIDTH));
        builder.append('\n');
        builder.append("验签调试信息：").append('\n');
        builder.append('\n');
        builder.append("用户公钥：").append(ByteOpr.toHex(this.userPublicKey)).append('\n');
        builder.append("用户内容段：").append(ByteOpr.toHex(getUserSignSegment())).append('\n');
        builder.append("用户签名：").append(ByteOpr.toHex(this.userSign)).append('\n');
        builder.append('\n');
        builder.append("验签调试信息：").append('\n');
        builder.append('\n');
        builder.append("机构公钥：").append(ByteOpr.toHex(orgPublicKey)).append('\n');
        builder.append("结构内容段：").append(ByteOpr.toHex(getOrgSignSegment())).append('\n');
        builder.append("机构签名：").append(ByteOpr.toHex(this.orgSign)).append('\n');
        builder.append('\n');
        builder.append(Strings.repeat("=", PRINT_LINE_WIDTH));
        builder.append('\n');
        return builder;
    }

    /**
     * 添加可用账户
     *
     * @param type 帐户类型
     * @param maxPayable 最大可用额度
     */
    public void addAccount(byte type, Integer maxPayable){
        // Account is an inner, non-static class, so each entry is created bound to this QrTrans;
        // build writes type as one byte and maxPayable as two.
        QrTrans.Account acc = new QrTrans.Account();
        acc.setType(type);
        acc.setMaxPayable(maxPayable);
        this.accounts.add(acc);
    }

    public byte getVersion() {
        return version;
    }

    public Integer getIssuerId() {
        return issuerId;
    }

    public void setIssuerId(Integer issuerId) {
        this.issuerId = issuerId;
    }

    public Byte getIssueType() {
        return issueType;
    }

    public void setIssueType(Byte issueType) {
        this.issueType = issueType;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public Integer getCertId() {
        return certId;
    }

    public void setCertId(Integer certId) {
        this.certId = certId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Byte getCardMainType() {
        return cardMainType;
    }

    public void setCardMainType(Byte cardMainType) {
        this.cardMainType = cardMainType;
    }

    public Byte getCardSubType() {
        return cardSubType;
    }

    public void setCardSubType(Byte cardSubType) {
        this.cardSubType = cardSubType;
    }

    public Long getLocalTimeSec() {
        return localTimeSec;
    }

    public void setLocalTimeSec(Long localTimeSec) {
        this.localTimeSec = localTimeSec;
    }

    public Integer getLocalExpireIn() {
        return localExpireIn;
    }

    public void setLocalExpireIn(Integer localExpireIn) {
        this.localExpireIn = localExpireIn;
    }

    public Long getAuthTimeSec() {
        return authTimeSec;
    }

    public void setAuthTimeSec(Long authTimeSec) {
        this.authTimeSec = authTimeSec;
    }

    public Integer getAuthExpiredIn() {
        return authExpiredIn;
    }

    public void setAuthExpiredIn(Integer authExpiredIn) {
        this.authExpiredIn = authExpiredIn;
    }

    public Integer getAvailAcc(){
        // Derived from the list rather than stored, so it always matches what build will write.
        return accounts.size();
    }

    public List<Account> getAccounts() {
        // Returns the live list, so changes made through it show up in build and printDebugInfo.
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        // Stores the caller's list reference; later changes the caller makes to it also reach
        // build.
        this.accounts = accounts;
    }

    public byte[] getUserPublicKey() {
        return userPublicKey;
    }

    public void setUserPublicKey(byte[] userPublicKey) {
        // The parsing constructor assigns this field directly; its fixed 65-byte read gives the
        // same length without this check.
        if (userPublicKey == null || userPublicKey.length != QrTrans.PUBLICKEY_LEN)
            throw new IllegalArgumentException("userPublicKey lenth incorrect, required "
                    + QrTrans.PUBLICKEY_LEN);
        this.userPublicKey = userPublicKey;
    }

    public byte[] getUserSign() {
        return userSign;
    }

    /**
     * R is the first 32 bytes of the 64-byte body. arraycopy throws IndexOutOfBoundsException if
     * userSign is null or shorter than 32 bytes.
     */
    public byte[] getUserSignR() {
        byte[] r = new byte[32];
        System.arraycopy(userSign, 0, r, 0, 32);
        return r;
    }

    /**
     * S is bytes 32 to 63, so userSign must hold at least 64 bytes or arraycopy throws.
     */
    public byte[] getUserSignS() {
        byte[] s = new byte[32];
        System.arraycopy(userSign, 32, s, 0, 32);
        return s;
    }

    public void setUserSign(byte[] userSign) {
        this.userSign = userSign;
    }

    public byte getUserSignTag() {
        return userSignTag;
    }

    public void setUserSignTag(byte userSignTag) {
        this.userSignTag = userSignTag;
    }

    public byte[] getOrgSign() {
        return orgSign;
    }

    /**
     * Same split as getUserSignR, applied to orgSign: the first 32 bytes form R.
     */
    public byte[] getOrgSignR() {
        byte[] r = new byte[32];
        System.arraycopy(orgSign, 0, r, 0, 32);
        return r;
    }

    /**
     * Bytes 32 to 63 of orgSign; a shorter array makes arraycopy throw.
     */
    public byte[] getOrgSignS() {
        byte[] s = new byte[32];
        System.arraycopy(orgSign, 32, s, 0, 32);
        return s;
    }

    public void setOrgSign(byte[] orgSign) {
        this.orgSign = orgSign;
    }

    public byte getOrgSignTag() {
        return orgSignTag;
    }

    public void setOrgSignTag(byte orgSignTag) {
        this.orgSignTag = orgSignTag;
    }

    /**
     * 可用账户
     */
    public class Account {
        private byte type;
        private Integer maxPayable;

        public byte getType() {
            return type;
        }

        public void setType(byte type) {
            this.type = type;
        }

        public Integer getMaxPayable() {
            return maxPayable;
        }

        public void setMaxPayable(Integer maxPayable) {
            this.maxPayable = maxPayable;
        }
    }
}
