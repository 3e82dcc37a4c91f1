/*
 * RecyclerView adapter for chat messages that styles the signed-in user's own messages apart from
 * others. The constructor reads the user id to compare against from the login manager once, and
 * setUserId can replace it later. Binding compares each item's user_id with it to choose the
 * background level and the text colours. It picks the shown name by the item's s_flag and cuts an
 * HH:mm time out of date_created. The adapter keeps a reference to the caller's list, so changes
 * to it appear only after the caller notifies the adapter.
 */
package kr.co.branetor.kplayer.view.controller;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.dto.ChatItemV3;
import kr.co.branetor.kplayer.view.LoginManager;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {
	private ArrayList<ChatItemV3> mDataset;
	/**
	 * Stays empty when nobody is logged in, so a message is styled as the user's own only if its
	 * user_id is also empty.
	 */
	String userId = "";
	public ChatAdapter(ArrayList<ChatItemV3> dataSet) {
		mDataset = dataSet;
		LoginManager loginManager = MainApp.app.getLoginManager();
		if(loginManager.isLogin())
		{
			// Flag "0" uses the plain user id; any other value uses the SSO user id.
			if(loginManager.getSSOSNSFlag().equals("0"))
				userId = loginManager.getUserId();
			else userId = loginManager.getSSOUserID();
		}

	}

	@Override
	public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_landing_chat_item,parent,false);
		ChatViewHolder vh = new ChatViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(ChatViewHolder holder, int position) {

		if(mDataset.get(position).getUser_id().equals(userId))
		{
			// Own messages get background level 0 and white text; others get level 1, the menu
			// text colour for name and time, and black message text.
			holder.bgDrawable.setLevel(0);
			holder.textViewUserName.setTextColor(Color.WHITE);
			holder.textViewTime.setTextColor(Color.WHITE);
			holder.textViewMsg.setTextColor(Color.WHITE);
		}
		else {
			holder.bgDrawable.setLevel(1);
			holder.textViewUserName.setTextColor(ContextCompat.getColor(holder.container.getContext(),R.color.lnb_ext_menu_text_color));
			holder.textViewTime.setTextColor(ContextCompat.getColor(holder.container.getContext(),R.color.lnb_ext_menu_text_color));
			holder.textViewMsg.setTextColor(Color.BLACK);
		}
		// Flag "0" shows the raw user id as the name; other values show the user name.
		if(mDataset.get(position).getS_flag().equals("0"))
			holder.textViewUserName.setText(mDataset.get(position).getUser_id());
		else holder.textViewUserName.setText(mDataset.get(position).getUser_name());
		String time = "";
		String date_created = mDataset.get(position).getDate_created();
		try {

			// Characters at indexes 9–10 give the hour and 11–12 the minute, so a value with
			// "1430" there gives "14:30"; a short or null value throws and leaves the time empty.
			time = date_created.substring(9,11) + ":" + date_created.substring(11,13);

		}catch (Exception e){}

		holder.textViewTime.setText(time);
		// Newlines are removed, so each message shows as one unbroken text.
		holder.textViewMsg.setText(mDataset.get(position).getMsg().replace("\n", ""));
	}

	public void setUserId(String userId)
	{
		this.userId = userId;
	}

	@Override
	public int getItemCount() {
		return mDataset.size();
	}

	public class ChatViewHolder extends RecyclerView.ViewHolder
	{
		public Drawable bgDrawable;
		public LinearLayout container;
		public TextView textViewUserName;
		public TextView textViewTime;
		public TextView textViewMsg;

		public ChatViewHolder(View itemView) {
			super(itemView);
			// The background is set once per holder; onBindViewHolder only changes its level.
			bgDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_landing_chat_item);
			container = (LinearLayout)itemView.findViewById(R.id.container_chat_item);
			container.setBackground(bgDrawable);
			textViewUserName = itemView.findViewById(R.id.chatUserName);
			textViewTime = itemView.findViewById(R.id.chatTime);
			textViewMsg = itemView.findViewById(R.id.chatMsg);
		}
	}
}
