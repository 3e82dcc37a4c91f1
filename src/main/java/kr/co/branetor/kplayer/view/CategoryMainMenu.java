/*
 * A collapsible category menu: a title row with an image, and a list of CategorySubMenu entries
 * separated by line images. Tapping the title opens or closes the list by moving its top padding
 * between a measured open value and minus its height. An animated open is run by OpenThread, which
 * posts padding steps to OpenHandler. Tapping a sub menu asks the inherited listener whether to
 * check it, then checks this menu and the entry and refreshes the title color and image.
 */
package kr.co.branetor.kplayer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.co.branetor.kplayer.R;

public class CategoryMainMenu extends CategoryMenu implements View.OnClickListener{
	private ImageView mainImageView;
	private TextView mainTitleText;
	private ImageView lineImage;
	private View titleLayout;
	private LinearLayout subMenuLayout;
	
	private int closeTopPadding;
	private int openTopPadding;

	private boolean mOpened;
	
	public CategoryMainMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CategoryMainMenu(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public CategoryMainMenu(Context context){
		super(context);
	}
	
	protected void init(){
		super.init();
		
		inflate(getContext(), R.layout.cate_main, this);
		
		// Zero marks the paddings as not yet measured; onLayout fills them in once sub menus
		// exist.
		closeTopPadding = 0;
		openTopPadding = 0;
		
		titleLayout = findViewById(R.id.title_layout);
		titleLayout.setOnClickListener(this);
		mainTitleText = (TextView) findViewById(R.id.main_titleText);
		mainImageView = (ImageView) findViewById(R.id.menu_img);
		lineImage = (ImageView) findViewById(R.id.line);
		
		subMenuLayout = (LinearLayout) findViewById(R.id.subMenu_layout);
		
		handler = new OpenHandler();
		
		setOpened(true);
		lineImage.setVisibility(View.GONE);
	}
	
	protected void onLayout(boolean changed, int l, int t, int r, int b){
		super.onLayout(changed, l, t, r, b);
		
		// Measured once, e.g. a sub menu layout 120px high with top padding 0 gives open 0 and
		// closed -120. A height of 0 leaves closeTopPadding at 0, so the next layout measures
		// again.
		if(closeTopPadding == 0 && subMenuLayout.getChildCount() > 0){ 
			openTopPadding = subMenuLayout.getPaddingTop();
			closeTopPadding = -subMenuLayout.getHeight();						
		}
	}
	
	public void setTitle(String title){
		super.setTitle(title);
		mainTitleText.setText(title);
	}
	
	// Sub menus and separator lines alternate, so a sub menu's index is half its child position.
	public void addSubMenu(String subTitle){
		int index = subMenuLayout.getChildCount();
		CategoryMenu subMenu = new CategorySubMenu(getContext());
		// E.g. the second sub menu goes in at child 2 with tag 1, and its line at child 3.
		subMenu.setTag(index / 2);
		subMenu.setOnClickListener(this);
		subMenu.setTitle(subTitle);
		subMenuLayout.addView(subMenu, index);
		
		addLine(index + 1);
	}
	public void addSubMenus(String[] subTitles){
		for(int i = 0; i < subTitles.length; i ++){
			addSubMenu(subTitles[i]);
		}
	}
	private void addLine(int index){
		ImageView line = new ImageView(getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		line.setLayoutParams(params);
		line.setImageResource(R.drawable.btn_gnb_sub_line);
		subMenuLayout.addView(line, index);
	}
	public void clearSubMenu(){
		subMenuLayout.removeAllViews();
	}
	
	public CategoryMenu getSubMenu(int index){
		// Out-of-range positions make getChildAt return null, which setChildChecked checks for.
		return (CategoryMenu) subMenuLayout.getChildAt(index * 2);
	}
	
	public void toggle(boolean anim){
		if(mOpened)
			closeMenu();
		else
			openMenu(anim);
		// The flag flips even when there are no sub menus and nothing was opened or closed.
		setOpened(!isOpened());
	}
	private void openMenu(boolean anim){
		// Checks the sub menu list's children.
		if(subMenuLayout.getChildCount() > 0){
			lineImage.setVisibility(View.GONE);
			subMenuLayout.setVisibility(View.VISIBLE);
			if(anim){
				new OpenThread().start();
			}else{
				setDefaultPadding(openTopPadding);
			}
		}
	}
	private void closeMenu(){
		if(subMenuLayout.getChildCount() > 0){
			lineImage.setVisibility(View.VISIBLE);
			subMenuLayout.setVisibility(View.GONE);
			setDefaultPadding(closeTopPadding);
		}
	}
	
	public void setOpened(boolean opened){
		this.mOpened = opened;
	}
	public boolean isOpened(){
		return this.mOpened;
	}
	
	@Override
	public void onClick(View v) {
		// Clicks do nothing until the inherited listener is set. Any view other than the title is
		// expected to carry an Integer tag.
		if(listener != null){
			if(this.titleLayout.getId() != v.getId()){
				int index = (Integer) v.getTag();
				
				setChildChecked(index);
			}else{
				toggle(true);
			}
		}
	}
	 
	public void setChildChecked(int index){
		CategoryMenu sub = getSubMenu(index);
		if(sub != null){
			// An already checked entry is not checked again, and the listener can veto the change;
			// the check state is reapplied either way.
			if(!sub.isChecked() && listener.onBeforeCheckedChange(this, index)){
				setChecked(true);
				sub.setChecked(true);
				listener.onCheckedChange(this, index);
			}
			
			applyCheckState();
			invalidate();
		}
		
	}
	
	private Handler handler;
	private void setDefaultPadding(int topPadding){
		// Never above the open padding, e.g. the step 1 reached from an odd closed value of -121
		// is applied as 0.
		int refTopPadding = topPadding > openTopPadding ? openTopPadding : topPadding;
		subMenuLayout.setPadding(subMenuLayout.getPaddingLeft(), 
				refTopPadding, subMenuLayout.getPaddingRight(), subMenuLayout.getPaddingBottom());
	}
	
	 protected void applyCheckState(){
		  if(isChecked()){
			  mainTitleText.setTextColor(0xffffffff);
			  
			  if(getCheckedImage() != null){
				  // new Handler() binds to the calling thread's looper, so the image change runs
				  // after the current message rather than immediately.
				  new Handler().post(new Runnable(){
					  
					  public void run() {
						  mainImageView.setImageDrawable(getCheckedImage());
					  }
				  });
			  }
		  }else{
			  mainTitleText.setTextColor(0xffbcc3cd);
			  
			  if(getUnCheckedImage() != null){
				  new Handler().post(new Runnable(){
					  
					  public void run() {
						  mainImageView.setImageDrawable(getUnCheckedImage());
					  }
				  });
			  }
		  }
	  }
	
	// Slides the sub menu open by stepping the top padding from closed to open.
	class OpenThread extends Thread{
		
		public OpenThread(){
			
		}
		public void run() {			
			super.run();
			// Steps 2px about every 1ms, e.g. -120 to 0 takes 61 messages, the last one capped at the
			// open padding. An interrupt stops it early with the padding only partly open.
			for(int i = closeTopPadding; i < openTopPadding + 2; i+=2){
				// The step value travels as msg.what. The handler was created in init, so padding
				// changes happen on the thread that ran init, not on this one.
				handler.sendEmptyMessage(i);
				
				try {
					sleep(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
		}
	}
	
	class OpenHandler extends Handler{
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			setDefaultPadding(msg.what);
		};
	}
}
