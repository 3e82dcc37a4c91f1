/*
 * An alert dialog is built through a Builder: title, message, optional sub-message, up to three
 * text buttons, a close button, and key, cancel and dismiss listeners. The Builder fills a
 * KAlertParams object and create hands that object to a new dialog. onCreate reads it to set up
 * dimming, the back-key handling, the layout and the buttons. Each button calls its listener, if
 * any, and then dismisses the dialog. Settings stay in KAlertParams until onCreate reads them when
 * the dialog is first shown.
 */
package kr.co.branetor.kplayer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.FragmentManager;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.R;

public class KAlertDialog2 extends Dialog {

    private static final int BUTTON1 = R.id.negButton;
    private static final int BUTTON2 = R.id.neuButton;
    private static final int BUTTON3 = R.id.posButton;

    /**
     * Set by Builder.create before the dialog can be shown; onCreate and every click and key
     * handler read it, so it must not be null when show is called.
     */
    private KAlertParams mParams;

    /**
     * Private, so instances come only from Builder.create, which sets mParams right after; the
     * translucent, no-title theme leaves the look to the layout.
     */
    private KAlertDialog2(Context context) {
        super(new ContextWrapper(context), android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Dims everything behind the dialog to half, while the null background leaves the look to
        // the inflated layout.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(null);

        // Goes through the override below, so the value is written back into mParams rather than
        // passed to Dialog.
        setCancelable(mParams.mCancelable);

        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A key listener from the Builder runs first; if it returns true the key is
                // consumed and the handling below is skipped.
                if (mParams.mOnKeyListener != null && mParams.mOnKeyListener.onKey(dialog, keyCode, event)) {
                    return true;
                }

                switch (keyCode) {
                    // Back is always consumed: it calls dismiss when mCancelable is true and does
                    // nothing otherwise. dismiss, not cancel, is called, so this path runs the
                    // dismiss listener and not the cancel listener.
                    case KeyEvent.KEYCODE_BACK:
                        if (mParams.mCancelable) {
                            dismiss();
                        }
                        return true;

                    default:
                        ;
                }

                // Keys other than back and not consumed above go on to the default handling.
                return false;
            }
        });

        // The layout must be set before the three helpers, since each one looks up views in it.
        setContentView(R.layout.k_alert_dialog_3);
        setTitle();
        setContent();
        setButton();

        // The listeners come from the params as they were at onCreate; null leaves the dialog
        // without that listener.
        setOnDismissListener(mParams.mOnDissmissListener);
        setOnCancelListener(mParams.mOnCancelListener);
    }

    /**
     * Only records the flag in mParams; the back-key handler reads it on every key press, so a
     * call after onCreate still changes how back behaves.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        mParams.mCancelable = cancelable;
    }

    /**
     * A button whose text was never set is GONE; any shown button calls its listener with which
     * set to 0 and then dismisses, so the click listener runs before the dismiss listener.
     */
    private void setButton() {

        Button btnPos = (Button) findViewById(R.id.posButton);
        Button btnNeg = (Button) findViewById(R.id.negButton);
        Button btnNeu = (Button) findViewById(R.id.neuButton);
        LinearLayout closeBtn = (LinearLayout) findViewById(R.id.titleBtn2);

        if (mParams.mPosText != null) {
            btnPos.setText(mParams.mPosText);
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mParams.mPosOnClickListener != null) {
                        mParams.mPosOnClickListener.onClick(KAlertDialog2.this, 0);
                    }

                    dismiss();
                }
            });
        } else {
            btnPos.setVisibility(View.GONE);
        }

        if (mParams.mNegText != null) {
            btnNeg.setText(mParams.mNegText);
            btnNeg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mParams.mNegOnClickListener != null) {
                        mParams.mNegOnClickListener.onClick(KAlertDialog2.this, 0);
                    }

                    dismiss();
                }
            });
        } else {
            btnNeg.setVisibility(View.GONE);
        }

        if (mParams.mNeuText != null) {
            btnNeu.setText(mParams.mNeuText);
            btnNeu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mParams.mNeuOnClickListener != null) {
                        mParams.mNeuOnClickListener.onClick(KAlertDialog2.this, 0);
                    }

                    dismiss();
                }
            });
        } else {
            btnNeu.setVisibility(View.GONE);
        }

        // The close control is always wired, whatever buttons are set, and always dismisses after
        // its optional listener.
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mParams.mCloseOnClickListener != null) {
                    mParams.mCloseOnClickListener.onClick(KAlertDialog2.this, 0);
                }

                dismiss();
            }
        });
    }

    private void setContent() {

        TextView centerText1 = (TextView) findViewById(R.id.centerText1);
        TextView centerText2 = (TextView) findViewById(R.id.centerText2);

        // The sub-message shows only together with a message; a sub-message alone stays hidden.
        // The message is parsed as HTML, so "<b>Done</b>" shows in bold, while the sub-message is
        // set as plain text.
        if (mParams.mMessage != null && mParams.mSubMessage != null) {
            centerText2.setVisibility(View.VISIBLE);
            centerText1.setText(Html.fromHtml(mParams.mMessage));
            centerText2.setText(mParams.mSubMessage);
        } else {
            centerText2.setVisibility(View.GONE);
            // With no message the main text is set to null, which shows nothing.
            centerText1.setText(mParams.mMessage != null ? Html.fromHtml(mParams.mMessage) : null);
        }
    }

    private void setTitle() {

        LinearLayout dialogTitle = (LinearLayout) findViewById(R.id.titleLayout);

        // Without a title the whole title area is GONE, not just left empty.
        if (mParams.mTitle != null) {
            dialogTitle.setVisibility(View.VISIBLE);
            TextView title = (TextView) findViewById(R.id.titleText);
            title.setText(mParams.mTitle);
        } else {
            dialogTitle.setVisibility(View.GONE);
        }
    }

    void setParams(KAlertParams params) {
        mParams = params;
    }

    /**
     * Shows the dialog with the plain Dialog.show(); the arguments play no part.
     */
    public void show(FragmentManager fragmentManager, String TAG) {

        show();
    }

    /**
     * Collects the settings in one KAlertParams; each setter returns the Builder so calls can be
     * chained.
     */
    public static class Builder {

        private Context mContext;
        /**
         * Every dialog created by this Builder gets this same object, so later setter calls also
         * change dialogs created earlier that have not yet run onCreate.
         */
        KAlertParams params;

        public Builder(Context context) {
            mContext = context;
            // A null context is only logged; the Builder is still made, and the int setters that
            // call mContext.getString will then fail.
            try {
                if (mContext == null) {
                    BaseLog.e("Context is null.");
                }
            } catch (NullPointerException e) {
                BaseLog.e(e);
            }
            this.params = new KAlertParams();
        }

        public KAlertDialog2 create() {
            // The dialog gets the params before it can be shown, which onCreate depends on.
            final KAlertDialog2 dialog = new KAlertDialog2(mContext);
            dialog.setParams(params);
            return dialog;
        }


        public KAlertDialog2 show(FragmentManager fragmentManager, String TAG) {

            KAlertDialog2 dialog = show();
            return dialog;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setCancelable(boolean cancelable) {
            params.mCancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            params.mMessage = message;
            return this;
        }

        /**
         * Resolves the resource id to text at once through the Builder's context, then goes
         * through the String setter.
         */
        public Builder setMessage(int messageId) {
            setMessage(mContext.getString(messageId));
            return this;
        }

        public Builder setSubMessage(String message) {
            params.mSubMessage = message;
            return this;
        }

        public Builder setSubMessage(int messageId) {
            setSubMessage(mContext.getString(messageId));
            return this;
        }

        public Builder setTitle(String title) {
            params.mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            setTitle(mContext.getString(titleId));
            return this;
        }

        public Builder setNegativeButton(String text, android.content.DialogInterface.OnClickListener listener) {
            params.mNegText = text;
            params.mNegOnClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            setNegativeButton(mContext.getString(textId), listener);
            return this;
        }

        public Builder setNeutralButton(String text, android.content.DialogInterface.OnClickListener listener) {
            params.mNeuText = text;
            params.mNeuOnClickListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            setNeutralButton(mContext.getString(textId), listener);
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            params.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            params.mOnDissmissListener = onDismissListener;
            return this;
        }

        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.mOnKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            params.mPosText = text;
            params.mPosOnClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, android.content.DialogInterface.OnClickListener listener) {
            setPositiveButton(mContext.getString(textId), listener);
            return this;
        }

        public Builder setCloseButton(android.content.DialogInterface.OnClickListener listener) {
            params.mCloseOnClickListener = listener;
            return this;
        }

        /**
         * Creates a dialog with the current params and shows it at once; onCreate reads the params
         * then.
         */
        public KAlertDialog2 show() {
            KAlertDialog2 dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Holds every setting as plain fields; only mCancelable has a default, true, and all others
     * are null until set.
     */
    private static class KAlertParams {
        private boolean mCancelable = true;
        private String mMessage;
        private String mSubMessage;
        private String mTitle;
        private String mNegText;
        private String mNeuText;
        private String mPosText;
        private android.content.DialogInterface.OnClickListener mNegOnClickListener;
        private android.content.DialogInterface.OnClickListener mNeuOnClickListener;
        private android.content.DialogInterface.OnClickListener mPosOnClickListener;
        private android.content.DialogInterface.OnClickListener mCloseOnClickListener;
        private OnCancelListener mOnCancelListener;
        private OnDismissListener mOnDissmissListener;
        private OnKeyListener mOnKeyListener;

    }
}
