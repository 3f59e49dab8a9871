package app.android.framework.mvp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.android.framework.mvp.data.network.ApiEndPoint;

import org.junit.Test;

import pelberex.epay.app.android.AppTestBase;

/** The card keys SubActivity keeps are stored encrypted and must come back as they were. */
public class EncryUtilsTest extends AppTestBase {

    @Test
    public void decryptGivesBackWhatWasEncrypted() {
        String key = "MIGTAgEAMBMGByqGSM49AgEGCCqBHM9VAYItBHkwdwIBAQQg+/=密钥";
        String stored = EncryUtils.getInstance().encryptString(key, ApiEndPoint.ALIAS_STR);
        assertNotEquals(key, stored);
        assertEquals(key, EncryUtils.getInstance().decryptString(stored, ApiEndPoint.ALIAS_STR));
    }
}
