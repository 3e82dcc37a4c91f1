/*
 * Renders the sections of one CgroupData as a vertical list. A section whose info keyword is
 * "kbsplus_prime_promotion" becomes a paged carousel with tab markers and auto-scroll; every other
 * section becomes a titled grid with a more button. Each carousel bind builds a fresh
 * PrimeViewPagerAdapter and TabLayoutMediator, first detaching the mediator kept in tabMediators
 * for that pager. Each grid bind builds a fresh PrimeHomeContentsAdapter. Pages and grid items get
 * a CallbackForwarder made from this adapter with the codes 0 and 1, and the more button hands the
 * section's list URL to tabListener.
 */
package app.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.fragment.PrimeHomeAction;
import app.home.fragment.TabListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.branetor.kplayer.common.utility.KBSPlusUtil;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity.CgroupData;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity.Data;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity.Info;
import kr.co.branetor.kplayer.data.newModel.PrimeHomeContentsEntity.Section;
import kr.co.branetor.kplayer.databinding.ItemPrimeCarouselBinding;
import kr.co.branetor.kplayer.databinding.SectionPrimeHomeBinding;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class PrimeHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final PrimeHomeAction contentListener;
   public final PrimeHomeAction sectionListener;
   /**
    * Receives a section's list URL, or an empty string, when that section's more button is tapped.
    */
   public final TabListener tabListener;
   /**
    * A null group, or one without sections, shows no rows.
    */
   public final CgroupData cgroup;
   /**
    * Holds the mediator last attached to each pager so a rebind can detach it first, keeping one
    * mediator per pager. Weak keys let an entry go once its ViewPager2 is collected.
    */
   private final Map<ViewPager2, TabLayoutMediator> tabMediators = new WeakHashMap<>();
	
   public PrimeHomeAdapter(CgroupData cgroup, PrimeHomeAction sectionListener, PrimeHomeAction contentListener, TabListener tabListener) {
      this.cgroup = cgroup;
      this.sectionListener = sectionListener;
      this.contentListener = contentListener;
      this.tabListener = tabListener;
   }

   @Override
   public int getItemCount() {
      CgroupData group = this.cgroup;
      int count;
      if (group != null) {
         List<Section> sections = group.getSection();
         if (sections != null) {
            count = sections.size();
            return count;
         }
      }

      count = 0;
      return count;
   }

   // Promotion sections are shown as a carousel (0), all other sections as a grid (1).
   @Override
   public int getItemViewType(int position) {
      CgroupData group = this.cgroup;
      String keyword = null;
      Info info = null;
      if (group != null) {
         List<Section> sections = group.getSection();
         if (sections != null) {
            // getOrNull gives null for an out-of-range position, so such a row, or one without
            // info or keyword, is typed 1 (grid).
            Section section = (Section)CollectionsKt.getOrNull(sections, position);
            if (section != null) {
               info = section.getInfo();
            }

            if (info != null) {
               keyword = info.getKeyword();
            }
         }
      }

      return !Intrinsics.areEqual(keyword, "kbsplus_prime_promotion") ? 1 : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
		
      if (viewType == 0) {
         ItemPrimeCarouselBinding carouselBinding = ItemPrimeCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(carouselBinding, "inflate(...)");
         return new PrimeCarouselViewHolder(this, carouselBinding);
      } else {
         SectionPrimeHomeBinding sectionBinding = SectionPrimeHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         Intrinsics.checkNotNullExpressionValue(sectionBinding, "inflate(...)");
         return new PrimeSectionViewHolder(this, sectionBinding);
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      List<Section> sections;
      Data data;
      List items;
      Intrinsics.checkNotNullParameter(holder, "holder");
      CgroupData group;
      if (holder instanceof PrimeCarouselViewHolder) {
         PrimeCarouselViewHolder carouselHolder = (PrimeCarouselViewHolder)holder;
         group = this.cgroup;
         if (group != null) {
            sections = group.getSection();
            if (sections != null) {
               // Without a section at this position nothing is bound, and the holder keeps
               // whatever it showed before.
               Section section = (Section)CollectionsKt.getOrNull(sections, position);
               if (section != null) {
                  ItemPrimeCarouselBinding binding = carouselHolder.binding;
						
                  List dataList = section.getData();
                  // Defaults to an empty page list; only the items of the first Data entry are
                  // shown.
                  items = CollectionsKt.emptyList();
                  if (dataList != null) {
                     Data first = (Data)CollectionsKt.getOrNull(dataList, 0);
                     if (first != null) {
                        List firstItems = first.getItem();
                        if (firstItems != null) {
                           items = firstItems;
                        }
                     }
                  }

                  CallbackForwarder pageCallback = new CallbackForwarder(carouselHolder.adapter, 0);
                  PrimeViewPagerAdapter pagerAdapter = new PrimeViewPagerAdapter(items, pageCallback);
                  // The previous mediator is detached before the pager gets its new adapter.
                  TabLayoutMediator previousMediator = tabMediators.remove(binding.viewpagerPrime);
                  if (previousMediator != null) {
                     previousMediator.detach();
                  }
                  // The adapter must be set before attach, because TabLayoutMediator.attach throws
                  // when the pager has no adapter.
                  binding.viewpagerPrime.setAdapter(pagerAdapter);
                  TabLayout tabLayout = binding.tabLayoutPrime;
                  ViewPager2 viewPager = binding.viewpagerPrime;
                  // the tabs are the pager's page markers: they carry no text
                  TabLayoutMediator.TabConfigurationStrategy tabStrategy = (tab, pagePosition) -> { };
                  TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager, tabStrategy);
                  // Creates one tab per page of the new adapter.
                  mediator.attach();
                  tabMediators.put(viewPager, mediator);
                  KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                  Context context = binding.imageViewScrollControl.getContext();
                  Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
						
                  // Auto-scroll is started only while KBSPlusUtil reports TalkBack off. Removing
                  // first keeps a rebound holder to a single posted chain.
                  if (!util.isTalkBackOn(context)) {
							// With TalkBack on, autoScrolling keeps its value and nothing is
							// posted. The constructor sets it true, so the first tap on the
							// control turns it off, and a second tap starts scrolling.
							carouselHolder.autoScrolling = true;
                     carouselHolder.scrollHandler.removeCallbacks(carouselHolder.scrollRunnable);
                     carouselHolder.scrollHandler.postDelayed(carouselHolder.scrollRunnable, carouselHolder.autoScrollDelayMs);
                  }

                  // the scroll control pauses the auto-scroll, or starts it again
                  binding.imageViewScrollControl.setOnClickListener(v -> {
                     // Each tap flips the state. Removing callbacks first means a resume never
                     // adds a second chain and a pause stops the pending step.
                     carouselHolder.autoScrolling = !carouselHolder.autoScrolling;
                     carouselHolder.scrollHandler.removeCallbacks(carouselHolder.scrollRunnable);
                     if (carouselHolder.autoScrolling) {
                        carouselHolder.scrollHandler.postDelayed(carouselHolder.scrollRunnable, carouselHolder.autoScrollDelayMs);
                     }
                  });
               }
            }
         }
      } else {
         Info info;
         if (holder instanceof PrimeSectionViewHolder) {
            PrimeSectionViewHolder section_holer = (PrimeSectionViewHolder)holder;
            group = this.cgroup;
            if (group != null) {
               sections = group.getSection();
               if (sections != null) {
                  Section section = (Section)CollectionsKt.getOrNull(sections, position);
                  if (section != null) {
                     PrimeHomeAdapter adapter = section_holer.adapter;
                     SectionPrimeHomeBinding binding = section_holer.binding;
                     info = section.getInfo();
                     String title;
                     if (info != null) {
                        title = info.getTitle();
                        if (title == null) {
                           title = "";
                        }
                     } else {
                        title = "";
                     }

                     binding.primeTitleTextView.setText((CharSequence)title);
                     // The button text is the section title followed by " 더보기"; a missing title
                     // gives an empty string before the suffix.
                     binding.primeButton.setText((CharSequence)(title + " 더보기"));
                     RecyclerView primeRecyclerView = binding.primeRecyclerView;
                     GridLayoutManager defaultLayout = new GridLayoutManager(section_holer.itemView.getContext(), 3);
                     primeRecyclerView.setLayoutManager(defaultLayout);
						
                     KBSPlusUtil util = KBSPlusUtil.INSTANCE;
                     Context context = section_holer.itemView.getContext();
                     Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                     // Picks the column count KBSPlusUtil derives for 112 dp items, with a floor
                     // of 3. For example, 5 gives 5 columns, while 2 gives 3.
                     int layoutCount = util.getLayoutCountByDp(context, 112f);

                     RecyclerView gridRecyclerView = binding.primeRecyclerView;
                     int spanCount;
                     if (layoutCount > 3) {
                        spanCount = layoutCount;
                     } else{
                        spanCount = 3;
                     }
						
                     GridLayoutManager gridLayout = new GridLayoutManager(section_holer.itemView.getContext(), spanCount);
                     gridRecyclerView.setLayoutManager(gridLayout);
                     RecyclerView revPrimePopularRecyclerView = binding.primeRecyclerView;
                     List dataList = section.getData();
						
                     // Stays null when the section has no Data or its first entry has no items,
                     // and is passed to the grid adapter as is.
                     items = null;
                     if (dataList != null) {
                         data = (Data)CollectionsKt.getOrNull(dataList, 0);
                        if (data != null) {
                           items = data.getItem();
                        }
                     }
							
                     PrimeHomeContentsAdapter devPrimeHomeContentsAdapter = new PrimeHomeContentsAdapter(items, new CallbackForwarder(adapter, 1));
                     revPrimePopularRecyclerView.setAdapter(devPrimeHomeContentsAdapter);
                     // The URL is read when tapped, from the section captured at bind time; a
                     // missing component or URL sends an empty string.
                     binding.primeButton.setOnClickListener(v -> adapter.tabListener.invoke(section.getComponent() != null && section.getComponent().getListUrl() != null ? section.getComponent().getListUrl() : ""));
                  }
               }
            }
         }
      }
		
   }
}
