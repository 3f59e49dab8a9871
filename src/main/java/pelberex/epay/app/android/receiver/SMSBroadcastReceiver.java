/*
 * Joins the parts of each SMS_RECEIVED broadcast into one text and passes it to the registered
 * MessageListener. A broadcast with another action, or one that arrives before a listener is set,
 * is dropped. So is an intent without a pdus extra.
 */
package pelberex.epay.app.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

/**
 * Receives SMS_RECEIVED broadcasts and hands the text of the incoming message (its parts joined in
 * order) to the listener.
 */
public class SMSBroadcastReceiver extends BroadcastReceiver {

    private static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    private MessageListener mMessageListener;

    public SMSBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SMS_RECEIVED_ACTION.equals(intent.getAction()) || mMessageListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // Each element of the pdus extra is one PDU byte array, and a long message arrives split
        // across several of them.
        Object[] pdus = extras == null ? null : (Object[]) extras.get("pdus");
        if (pdus == null) {
            return;
        }
        String format = intent.getStringExtra("format");
        StringBuilder body = new StringBuilder();
        for (Object pdu : pdus) {
            SmsMessage message;
            // From API 23 on, the format extra is passed so that the PDU is parsed for the right
            // network type; older platforms use the one-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                message = SmsMessage.createFromPdu((byte[]) pdu, format);
            } else {
                message = SmsMessage.createFromPdu((byte[]) pdu);
            }
            if (message != null && message.getMessageBody() != null) {
                body.append(message.getMessageBody());
            }
        }
        mMessageListener.onReceived(body.toString());
    }

    public void setOnReceivedMessageListener(MessageListener messageListener) {
        mMessageListener = messageListener;
    }

    public interface MessageListener {
        void onReceived(String message);
    }
}
