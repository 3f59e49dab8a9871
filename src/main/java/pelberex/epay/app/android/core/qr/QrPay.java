/*
 * Encodes and decodes a fixed-layout binary payment QR payload: a 38-byte header, a counted list
 * of 3-byte accounts, a 33-byte compressed public key, and two signature slots, each a length byte
 * plus 65 bytes. Decoding goes through of(byte[]), which runs checkFormat before reading any
 * field, so callers must test isCorrect() first. Encoding starts from of(), fills fields through
 * the setters and addAccount, then calls build(). getUserSignSegment and getOrgSignSegment rebuild
 * the header bytes that the two signatures cover. Multi-byte integers are big-endian through
 * ByteOpr.
 */
package pelberex.epay.app.android.core.qr;

import java.util.ArrayList;
import java.util.List;

public class QrPay {

    public static final byte VERSION1_TAG = 0x79;
    /**
     * Offset of the account-count byte, equal to the 38-byte header length counted from the
     * version tag at offset 0.
     */
    public static final int POS_AVAIL_ACC = 1 /* tag */ + 2 /* issuerId */ + 2 /* channelId*/
            + 1 /* issue type */ + 2 /* cert id */ + 16 /* card no */
            + 1 /* cardMainType */ + 1 /* cardSubType */ + 4 /* time */ + 2 /* validSecond */ + 4 /* time*/ + 2 /* validSecond */;
    public static final int ACC_LEN = 1 /* type*/ + 2 /* max payable */;
    public static final int COMPRESSED_PUBLICKEY_LEN = 33;
    /**
     * Total payload length with exactly one account: 38 + 1 + 3 + 33 + 1 + 65 + 1 + 65 = 207. Each
     * extra account adds ACC_LEN, so two accounts give 210.
     */
    public static final int QR_BASE_LEN = POS_AVAIL_ACC + 1 /* byte for avail acc count */ + ACC_LEN /* one account */
            + COMPRESSED_PUBLICKEY_LEN + 1 /* byte for record user sign len */ + 65 /* user sign bytes len */
            + 1 /* byte for record org sign len */ + 65 /* org sign bytes len */;
    /**
     * Only the parsing constructor sets this. Instances from of() keep false.
     */
    private Boolean isCorrect = false;

    /**
     * These three keys are only stored and returned; nothing in this class reads them.
     */
    private byte[] userPrivateKey;
    private byte[] orgPrivateKey;
    private byte[] orgPublicKey;

    public static final byte DEFAULT_PATCH_BYTE = 0x00;
    public static final int SIGN_LEN = 65;
    public static final int CARDNO_LEN = 16;

    private Byte version = VERSION1_TAG; // 1 byte
    private Integer issuerId; // 2 byte
    private Integer channelId; // 2 byte
    private Byte issueType;
    private Integer certId; // 2 byte 证书ID
    private String cardNo; // 16 byte
    private Byte cardMainType; // card type
    private Byte cardSubType; // card type
    private Long localTimeSec; // 4 byte
    private Integer localExpireIn; // 2 byte
    private Long authTimeSec; // 4 byte
    private Integer authExpiredIn; // 2 byte

    private List<Account> accounts = new ArrayList<>();

    private byte[] userPublicKey; // 33 byte
    /**
     * When parsing, this is filled from the first byte of the 65-byte user signature slot, and the
     * bytes after it go to userSign.
     */
    private byte userSignTag;
    private byte[] userSign;
    private byte orgSignTag;
    private byte[] orgSign;

    /**
     * One entry of the account list: a type byte and a maximum payable amount written as 2
     * unsigned bytes, so values 0 to 65535 round-trip. As a non-static inner class it is created
     * through addAccount.
     */
    public class Account{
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

    // Note: 构造QR
    private QrPay() {
    }

    private QrPay(byte[] buffer) {
        ByteOpr opr = new ByteOpr(buffer);
        // The format is checked before any read so the fixed-offset reads below cannot run past
        // the array. On failure every field except version keeps its default and accounts stays
        // empty.
        this.isCorrect = checkFormat(buffer);
        if(isCorrect) {
            version = opr.nextByte();
            issuerId = opr.nextInt2();
            channelId = opr.nextInt2();
            issueType = opr.nextByte();
            certId = opr.nextInt2();
            // The 16 card bytes are decoded with the platform default charset.
            cardNo = new String(opr.nextBytes(CARDNO_LEN));
            cardMainType = opr.nextByte();
            cardSubType = opr.nextByte();
            localTimeSec = opr.nextLong4();
            localExpireIn = opr.nextInt2();
            authTimeSec = opr.nextLong4();
            authExpiredIn = opr.nextInt2();
            // The account count is read at offset 38, the same byte checkFormat checked, and each
            // account takes 3 bytes.
            Integer availAcc = opr.nextInt1();
            for(int i = 0; i < availAcc; i++) {
                byte b = opr.nextByte();
                Integer maxPay = opr.nextInt2();
                addAccount(b, maxPay);
            }
            userPublicKey = opr.nextBytes(COMPRESSED_PUBLICKEY_LEN);
            int userSignLen = opr.nextInt1();
            // Each slot is read as 65 bytes whatever the length byte says. Its first byte becomes
            // the tag and the next length-1 bytes the signature, so a length of 65 gives a 64-byte
            // userSign. checkFormat has already made sure the length is at least 1.
            byte[] userSignBuf = opr.nextBytes(SIGN_LEN);
            this.userSignTag = userSignBuf[0];
            this.userSign = new byte[userSignLen - 1];
            System.arraycopy(userSignBuf, 1, userSign, 0, userSignLen - 1);
            int orgSignLen = opr.nextInt1();
            byte[] orgSignBuf = opr.nextBytes(SIGN_LEN);
            this.orgSignTag = orgSignBuf[0];
            this.orgSign = new byte[orgSignLen - 1];
            System.arraycopy(orgSignBuf, 1, orgSign, 0, orgSignLen - 1);
        }
    }

    public Boolean isCorrect() {
        return this.isCorrect;
    }

    /**
     * Never returns null, so check isCorrect() before using the parsed fields.
     */
    public static QrPay of(byte[] buffer) {
        return new QrPay(buffer);
    }

    public static QrPay of() {
        return new QrPay();
    }

    private Boolean checkFormat(byte[] buf) {
        Boolean qualified;
        // This test only makes sure the count byte and the one-account layout exist. The exact
        // length is checked below once the count is known.
        if(buf == null || buf.length == 0 || buf.length < QR_BASE_LEN) {
            qualified = false;
        } else {
            ByteOpr opr = new ByteOpr(buf);
            byte tag = opr.nextByte();
            if(tag != VERSION1_TAG) {
                qualified = false;
            } else {
                byte availAcc = opr.setCursor(POS_AVAIL_ACC).nextByte();
                // A zero count is rejected because QR_BASE_LEN already reserves room for one
                // account.
                if(availAcc == 0) {
                    qualified = false;
                } else {
                    int unsignedLen = ByteOpr.unsignedInt(availAcc);
                    // Example: a count byte of 3 means 2 extra accounts, so buf must be exactly
                    // 207 + 6 = 213 bytes.
                    int extraLen = (unsignedLen - 1) * ACC_LEN;
                    if(QR_BASE_LEN + extraLen != buf.length) {
                        qualified = false;
                    } else {
                        // With one account the user length byte sits at 38 + 1 + 3 + 33 = 75 and
                        // the org length byte at 75 + 1 + 65 = 141. Its 65-byte slot then ends at
                        // 207.
                        int userSignLenPos = POS_AVAIL_ACC + 1 + unsignedLen * ACC_LEN + COMPRESSED_PUBLICKEY_LEN;
                        int orgSignLenPos = userSignLenPos + 1 + SIGN_LEN;
                        qualified = isSignLenInRange(buf[userSignLenPos]) && isSignLenInRange(buf[orgSignLenPos]);
                    }
                }
            }
        }
        return qualified;
    }

    private static boolean isSignLenInRange(byte lenByte) {
        int len = ByteOpr.unsignedInt(lenByte);
        // A length of 0 would make the parser allocate a negative-size array, and a length above
        // 65 would reach past the fixed slot.
        return len >= 1 && len <= SIGN_LEN;
    }

    // Note: 用户检测的签名数据段，要包含除version tag, accounts details, user pub key，user sign, org sign内容之外的所有数据段
    public byte[] getUserSignSegment() {
        // Builds 37 bytes: the whole header after the version tag, in the same order and widths as
        // build(). cardNo must encode to exactly 16 bytes, since a shorter one shifts the later
        // fields and a longer one overflows the buffer. A null field throws on unboxing.
        ByteOpr opr = new ByteOpr(POS_AVAIL_ACC - 1);
        opr.putByte2(issuerId);
        opr.putByte2(channelId);
        opr.putByte(issueType);
        opr.putByte2(certId);
        opr.putBytes(cardNo.getBytes());
        opr.putByte(cardMainType);
        opr.putByte(cardSubType);
        opr.putByte4(localTimeSec);
        opr.putByte2(localExpireIn);
        opr.putByte4(authTimeSec);
        opr.putByte2(authExpiredIn);
        return opr.toByteArray();
    }

    // Note: same as the user sign segment, without the local time and local expiry
    public byte[] getOrgSignSegment() {
        // Builds 31 bytes: the 37-byte user segment minus the 4-byte local time and the 2-byte
        // local expiry.
        ByteOpr opr = new ByteOpr(POS_AVAIL_ACC - 1 - 4 - 2); // without version tag and local time
        opr.putByte2(issuerId);
        opr.putByte2(channelId);
        opr.putByte(issueType);
        opr.putByte2(certId);
        opr.putBytes(cardNo.getBytes());
        opr.putByte(cardMainType);
        opr.putByte(cardSubType);
        opr.putByte4(authTimeSec);
        opr.putByte2(authExpiredIn);
        return opr.toByteArray();
    }

    public byte[] build() {
        // Sized from the current account count, so two accounts give 210 bytes. The empty-list
        // check below runs before the count byte is written, so no partial array is returned.
        int len = QR_BASE_LEN + (accounts.size() - 1) * ACC_LEN;
        ByteOpr opr = new ByteOpr(len);
        opr.putByte(VERSION1_TAG);
        opr.putByte2(issuerId);
        opr.putByte2(channelId);
        opr.putByte(issueType);
        opr.putByte2(certId);
        opr.putBytes(cardNo.getBytes());
        opr.putByte(cardMainType);
        opr.putByte(cardSubType);
        opr.putByte4(localTimeSec);
        opr.putByte2(localExpireIn);
        opr.putByte4(authTimeSec);
        opr.putByte2(authExpiredIn);

        if(this.accounts == null || this.accounts.isEmpty()) {
            throw new IllegalArgumentException("available account is empty, required at least 1");
        }

        int availAcc = this.accounts.size();
        // Writes the count as one byte, so only its low 8 bits are kept and counts above 255
        // cannot be represented.
        opr.putByte(availAcc);
        for(Account acc: this.accounts) {
            opr.putByte(acc.getType());
            opr.putByte2(acc.getMaxPayable());
        }
        // The buffer has room for 33 key bytes, which setUserPublicKey enforces.
        opr.putBytes(this.getUserPublicKey());
        // The length byte records the unpadded signature length. The signature is then zero-padded
        // or cut to the 65-byte slot.
        opr.putByte(userSign.length);
        opr.putBytes(ByteOpr.patchRight(userSign, SIGN_LEN, DEFAULT_PATCH_BYTE));
        opr.putByte(orgSign.length);
        opr.putBytes(ByteOpr.patchRight(orgSign, SIGN_LEN, DEFAULT_PATCH_BYTE));
        return opr.toByteArray();
    }

    /**
     * Appends to whatever list setAccounts last installed. That list is held directly, not copied.
     */
    public void addAccount(byte type, Integer maxPayable) {
        Account acc = new Account();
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

    /**
     * Counts the current list, so it follows every addAccount and setAccounts call.
     */
    public Integer getAvailAcc() {
        return accounts.size();
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public byte[] getUserPublicKey() {
        return userPublicKey;
    }

    public byte[] getUserPrivateKey() {
        return userPrivateKey;
    }

    public void setUserPrivateKey(byte[] userPrivateKey) {
        this.userPrivateKey = userPrivateKey;
    }

    public void setUserPublicKey(byte[] userPublicKey) {
        // Rejects anything but a 33-byte compressed key so that build() and the fixed offsets stay
        // aligned.
        if(userPublicKey == null || userPublicKey.length != COMPRESSED_PUBLICKEY_LEN) {
            throw new IllegalArgumentException("userPublicKey lenth incorrect, required 33");
        }
        this.userPublicKey = userPublicKey;
    }

    public byte[] getOrgPublicKey() {
        return orgPublicKey;
    }

    public void setOrgPublicKey(byte[] orgPublicKey) {
        this.orgPublicKey = orgPublicKey;
    }

    public byte[] getOrgPrivateKey() {
        return orgPrivateKey;
    }

    public void setOrgPrivateKey(byte[] orgPrivateKey) {
        this.orgPrivateKey = orgPrivateKey;
    }

    public byte[] getUserSign() {
        return userSign;
    }

    // Note: first 32 bytes of the user sign
    public byte[] getUserSignR() {
        // userSign must hold at least 32 bytes, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        byte[] r = new byte[32];
        System.arraycopy(userSign, 0, r, 0, 32);
        return r;
    }

    // Note: second 32 bytes of the user sign
    public byte[] getUserSignS() {
        // Reads bytes 32 to 63, so userSign must hold at least 64 bytes.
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

    // Note: first 32 bytes of the org sign
    public byte[] getOrgSignR() {
        // orgSign must hold at least 32 bytes, otherwise arraycopy throws.
        byte[] r = new byte[32];
        System.arraycopy(orgSign, 0, r, 0, 32);
        return r;
    }

    // Note: second 32 bytes of the org sign
    public byte[] getOrgSignS() {
        // Reads bytes 32 to 63, so orgSign must hold at least 64 bytes.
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

}
