/*
 * Shows a chat list layered over a media view, with a tappable prompt bar that swaps to a text
 * input bar while the soft keyboard is open. The chat list lives in chatItemV3ArrayList, which the
 * adapter reads directly; setChatInitList replaces it, addChatItem appends newer items by sequence
 * number, and addBeforeChatItem prepends older ones fetched when the user scrolls to the top.
 * Keyboard state is inferred by a global layout listener on the activity's decor view, which
 * resizes tempView to the keyboard height and toggles the two bars. Sending a message pauses the
 * listener's chat polling until writeChatFinished restarts it.
 */
package kr.co.branetor.kplayer.view.controller;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dto.ChatItemV3;
import kr.co.branetor.kplayer.dto.Chats;
import kr.co.branetor.kplayer.view.FixedRatioView;
import kr.co.branetor.kplayer.view.LoginManager;
import kr.co.branetor.util.Utils;

public class KChatView extends RelativeLayout implements IChatView, View.OnClickListener {

    /**
     * Handler for delayed list refreshes and scrolls, so they run after the current layout pass
     * has finished.
     */
    Handler mHandler = new Handler();
    IMediaControllerView.OnChatActionListener mChatActionListener;

    private RecyclerView chatRecyclerView;
    private ChatAdapter chatAdapter;
    private ChatLayoutManager chatLayoutManager;

    ArrayList<ChatItemV3> chatItemV3ArrayList = new ArrayList<>();

    /**
     * True while the list is scrolled to the bottom; incoming chats auto-scroll to the newest item
     * only when it is set.
     */
    private Boolean isLast = true;
    /**
     * Set while an older-chats request is pending, so reaching the top again does not send a
     * second request.
     */
    private Boolean isLoadingOldContent = false;

    private TextView chatLoadingText;
    private TextView chatNoMoreText;

    private LinearLayout chatHappyBar;
    private LinearLayout chatInputBar;

    private EditText chatEditText;
    private LinearLayout chatInputBtn;
    /**
     * Set while a written message awaits writeChatFinished, so repeated send actions are ignored
     * meanwhile.
     */
    private Boolean isSendMsg = false;

    private TextView chatHintText;

    /**
     * Spacer whose height tracks the keyboard height; a height of 0 is read as keyboard closed.
     */
    private View tempView;

    private Boolean testToggle = false;

    private View mDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardListener;

    public KChatView(Context context) {
        super(context);
        init();
    }

    public KChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnChatActionListener (IMediaControllerView.OnChatActionListener actionListener) {
        mChatActionListener = actionListener;
    }

    @Override
    public void setVisibility (int visibility) {
        super.setVisibility(visibility);

        // When the view is shown while at the bottom, it waits 100 ms, refreshes, jumps to the
        // last item, and restores the prompt bar if the spacer says the keyboard is closed.
        if (visibility == VISIBLE) {
            if (chatAdapter != null && chatRecyclerView != null) {
                if (isLast) {
                    if (chatItemV3ArrayList.size() > 0) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                chatAdapter.notifyDataSetChanged();

                                LinearLayoutManager ll = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
                                ll.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);

                                if (tempView != null) {
                                    if (tempView.getLayoutParams().height == 0) {
                                        chatHappyBar.setVisibility(VISIBLE);
                                        chatInputBar.setVisibility(GONE);
                                    }
                                }
                            }
                        }, 100);
                    }
                }
            }
        }
    }

    private void init() {
        // The media view goes in at child index 0 and the inflated chat layout at index 1, so the
        // chat is drawn above the media.
        setMediaView(new FixedRatioView(getContext()));

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.view_landing_chat, this, false);

        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tempView = (View) view.findViewById(R.id.chatTempView);

        chatLoadingText = (TextView) view.findViewById(R.id.chatLoadingText);
        chatNoMoreText = (TextView) view.findViewById(R.id.chatNoMoreText);

        chatHappyBar = (LinearLayout) view.findViewById(R.id.chatHappyBar);
        chatHappyBar.setOnClickListener(this);
        chatHintText = (TextView) view.findViewById(R.id.chatHintText);
        if (!MainApp.app.getLoginManager().isLogin()) {
            chatHintText.setText(R.string.chat_loginplz);
        } else {
            chatHintText.setText(R.string.chat_sendmessage);
        }
        chatInputBar = (LinearLayout) view.findViewById(R.id.chatInputBar);
        chatEditText = (EditText) view.findViewById(R.id.chatEditText);
        chatInputBtn = (LinearLayout) view.findViewById(R.id.chatInputBtn);
        chatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int id, KeyEvent keyEvent) {
                if(view.getId() == R.id.chatEditText){
                    if(id == EditorInfo.IME_ACTION_DONE) {
                        sendChatMessage();
                    }
                }
                // Returning false leaves the editor action to the default handling as well.
                return false;
            }
        });

        LinearLayout.LayoutParams lll = (LinearLayout.LayoutParams) chatInputBar.getLayoutParams();
        // A right margin equal to the navigation bar height keeps the input bar clear of that bar.
        lll.setMargins(0, 0, Utils.getNavigationBarHeight(), 0);
        chatInputBar.setLayoutParams(lll);

        chatInputBtn.setOnClickListener(this);

        // The prompt bar starts visible and the input bar hidden; they change places only through
        // the keyboard listener or a login check.
        chatHappyBar.setVisibility(VISIBLE);
        chatInputBar.setVisibility(GONE);

        chatRecyclerView = (RecyclerView) view.findViewById(R.id.chatRecyclerView);
        chatLayoutManager = new ChatLayoutManager(getContext());
        chatRecyclerView.setLayoutManager(chatLayoutManager);

        chatRecyclerView.addItemDecoration(new VerticalSpacceItemDecoration(Utils.dpToPx(10)));

        chatAdapter = new ChatAdapter(chatItemV3ArrayList);
        chatRecyclerView.setAdapter(chatAdapter);

        chatRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isLast is recomputed on every scroll state change: true only when the list
                // cannot scroll further down.
                isLast = false;

                if (!recyclerView.canScrollVertically(1)) {
                    isLast = true;
                }

                // Reached the top: request older chats
                if (!recyclerView.canScrollVertically(-1) && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (mChatActionListener != null && !isLoadingOldContent) {
                        showOldContentLodingView();
                        mChatActionListener.requestLoadBeforeChats();
                    }
                }
            }
        });

        // Detects the soft keyboard opening/closing from changes of the visible window height
        final View decorView = MainApp.app.getMainActivity().getWindow().getDecorView();
        mDecorView = decorView;
        mKeyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect windowVisibleDisplayFrame = new Rect();
            private int lastVisibleDecorViewHeight;

            @Override
            public void onGlobalLayout() {
                decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);
                final int visibleDecorViewHeight = windowVisibleDisplayFrame.height();

                // The first layout pass only records the height, since there is nothing to compare
                // against yet.
                if (lastVisibleDecorViewHeight != 0) {
                    ViewGroup.LayoutParams lp = tempView.getLayoutParams();

                    // A drop of more than 150 px in visible height is read as the keyboard
                    // opening; smaller changes are ignored but still recorded below.
                    if (lastVisibleDecorViewHeight > (visibleDecorViewHeight + 150)) {
                        if (MainApp.app.getLoginManager().isLogin()) {
                            // Keyboard height is the part of the decor view below the visible
                            // frame, e.g. decor height 1920 and frame bottom 1100 give a 820 px
                            // spacer.
                            final int keyboardHeight = decorView.getHeight() - windowVisibleDisplayFrame.bottom;
                            lp.height = keyboardHeight;
                            tempView.setLayoutParams(lp);

                            if (isLast) {
                                if (chatAdapter.getItemCount() - 1 >= 0) {
                                    // The 200 ms delay lets the resized spacer lay out before
                                    // scrolling to the newest item.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            chatRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                        }
                                    }, 200);
                                }
                            }

                            if (keyboardHeight > 0) {
                                chatHappyBar.setVisibility(GONE);
                                chatInputBar.setVisibility(VISIBLE);
                            }
                        }

                    } else if (lastVisibleDecorViewHeight + 150 < visibleDecorViewHeight) {
                        if (MainApp.app.getLoginManager().isLogin()) {
                            lp.height = 0;
                            tempView.setLayoutParams(lp);

                            if (isLast) {
                                if (chatAdapter.getItemCount() - 1 >= 0) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            chatRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                                        }
                                    }, 200);
                                }
                            }

                            chatHappyBar.setVisibility(VISIBLE);
                            chatInputBar.setVisibility(GONE);
                        }
                    }
                }
                // Recorded on every pass, so each comparison is against the immediately preceding
                // layout.
                lastVisibleDecorViewHeight = visibleDecorViewHeight;
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
    }

    public void setMediaView(View view) {
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showOldContentLodingView() {
        // Paired with hideOldContentLodingView, which clears the flag when the older-chats request
        // completes.
        isLoadingOldContent = true;
        chatLoadingText.setVisibility(VISIBLE);
    }

    @Override
    public void hideOldContentLodingView(Boolean isNoMore) {
        isLoadingOldContent = false;
        chatLoadingText.setVisibility(GONE);

        // The end-of-history notice is shown for one second and then hidden again.
        if (isNoMore) {
            chatNoMoreText.setVisibility(VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    chatNoMoreText.setVisibility(GONE);
                }
            }, 1000);
        }
    }

    @Override
    public void writeChatFinished() {
        // Clears the send guard and resumes the polling that sendChatMessage stopped before
        // writing.
        isSendMsg = false;
        if(mChatActionListener != null) {
            mChatActionListener.startGetChatListHandler();
        }
    }

    @Override
    public void setChatInitList(Chats chats) {
        chatItemV3ArrayList.clear();
        // A fresh list is treated as scrolled to the bottom, so the delayed jump below always runs
        // when the list has items.
        isLast = true;
        if (!Utils.isObjectEmpty(chats)) {
            for (ChatItemV3 dto : chats.getList()) {
                chatItemV3ArrayList.add(dto);
            }
        }
        chatAdapter.notifyDataSetChanged();

        if (isLast) {
            if (chatItemV3ArrayList.size() > 0) {
                // The second refresh and jump after 100 ms give the RecyclerView time to lay out
                // the new items first.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatAdapter.notifyDataSetChanged();

                        LinearLayoutManager ll = (LinearLayoutManager) chatRecyclerView.getLayoutManager();
                        ll.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, 0);
                    }
                }, 100);
            }
        }
    }

    @Override
    public void addChatItem(Chats chats) {
        if (!Utils.isObjectEmpty(chats)) {
            for (ChatItemV3 dto : chats.getList()) {
                if(chatItemV3ArrayList != null && chatItemV3ArrayList.size() > 0) {
                    // Only items with a higher seq than the current last item are appended; since
                    // the last item changes as items are added, a batch must be in ascending seq
                    // order, e.g. last seq 10 and batch 11, 13, 12 appends 11 and 13 and skips 12.
                    if(chatItemV3ArrayList.get(chatItemV3ArrayList.size() - 1).getSeq() < dto.getSeq()) {
                        chatItemV3ArrayList.add(dto);
                    }
                } else {
                    chatItemV3ArrayList.add(dto);
                }
            }
        }

        // The refresh is posted rather than run directly, so it happens on a later main-thread
        // pass.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatAdapter.notifyDataSetChanged();
            }
        }, 0);

        if (isLast) {
            if (chatItemV3ArrayList.size() > 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            chatRecyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 200);
            }
        }
    }

    /**
     * Prepends a batch of older chats at index 0 in the batch's own order, so the batch must
     * already be sorted oldest first.
     */
    @Override
    public void addBeforeChatItem(Chats chats) {
        final int count = chats.getList().size();

        if (!Utils.isObjectEmpty(chats)) {
            if(count > 0) {
                chatItemV3ArrayList.addAll(0, chats.getList());
            }
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Scrolling to count - 1 targets the last inserted item, the one just above the
                // previously first item; e.g. 20 older items occupy positions 0 to 19 and the list
                // scrolls to 19.
                chatAdapter.notifyItemRangeInserted(0, count);
                if (count > 0) {
                    chatRecyclerView.smoothScrollToPosition(count - 1);
                }
            }
        }, 0);
    }

    /**
     * Returns 0 for an empty list, while getChatLastSeq returns -1, so callers can tell the empty
     * case apart.
     */
    @Override
    public int getChatFirstSeq() {
        if (chatAdapter != null && chatItemV3ArrayList.size() > 0) {
            return chatItemV3ArrayList.get(0).getSeq();
        }
        return 0;
    }

    @Override
    public int getChatLastSeq() {
        if (chatAdapter != null && chatItemV3ArrayList.size() > 0) {
            return chatItemV3ArrayList.get(chatItemV3ArrayList.size() - 1).getSeq();
        }
        return -1;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is already added in init; removing it before adding again keeps it from
        // being registered twice on the shared decor view after reattachment.
        if (mDecorView != null && mKeyboardListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
            mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mKeyboardListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops the decor view from calling back into a view that is off
        // screen.
        if (mDecorView != null && mKeyboardListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mKeyboardListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chatHappyBar:
                // Logged-out users get the login request instead of the keyboard, and the prompt
                // bar stays visible.
                if (!MainApp.app.getLoginManager().isLogin()) {
                    chatHappyBar.setVisibility(VISIBLE);
                    chatInputBar.setVisibility(GONE);
                    MainApp.app.getMainActivity().requestLogin();
                } else {
                    chatEditText.requestFocus();
                    InputMethodManager mgr = (InputMethodManager) chatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forcing the soft keyboard open triggers the layout listener, which then
                    // hides the prompt bar and shows the input bar.
                    mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                }
                break;
            case R.id.chatInputBtn:
                sendChatMessage();
                break;
        }
    }

    private void sendChatMessage() {
        if (!MainApp.app.getLoginManager().isLogin()) {
            chatHappyBar.setVisibility(VISIBLE);
            chatInputBar.setVisibility(GONE);
            MainApp.app.getMainActivity().requestLogin();
        } else {
            String msg = chatEditText.getText().toString();
            // A message is sent only when no earlier send is pending and the text is not empty;
            // polling is stopped before the write so the list is not refreshed mid-send.
            if(!isSendMsg) {
                if (!Utils.isObjectEmpty(msg)) {
                    isSendMsg = true;
                    mChatActionListener.stopGetChatListHandler();
                    mChatActionListener.writeMessage(msg);
                    // Hiding the keyboard afterwards lets the layout listener swap back to the
                    // prompt bar.
                    chatEditText.getText().clear();
                    InputMethodManager imm = (InputMethodManager) chatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(chatEditText.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public void refreshChatList() {
        if(chatAdapter != null) {
            String userId = "";
            LoginManager lm = MainApp.app.getLoginManager();
            if (lm.isLogin()) {
                if (lm.getSSOSNSFlag().equals("0")) {
                    userId = lm.getUserId();
                } else {
                    userId = lm.getSSOUserID();
                }
                chatHintText.setText(R.string.chat_sendmessage);
            } else {
                chatHintText.setText(R.string.chat_loginplz);
            }
            chatAdapter.setUserId(userId);
            chatAdapter.notifyDataSetChanged();
        }
    }
}
