/*
 * Loads and caches the episode list and the clip list shown for the current PlayerData, using
 * AsyncTask subclasses that call DataGetter off the main thread. A caller sets the item with
 * setData, registers ResultCallback listeners, then calls request or one of the clip request
 * methods. Each task fires onPre before its work and then onResult or onResultHotClip, on the main
 * thread. Results live in the shared list and hotClipList fields: a REFRESH replaces them and a
 * MORE appends the next page. Each task kind has its own field, which acts as a busy flag until
 * onPostExecute clears it; cancelTasks cancels and clears every one of them.
 */
package kr.co.branetor.kplayer.module;

import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kr.co.branetor.comm.BaseLog;
import kr.co.branetor.kplayer.MainApp;
import kr.co.branetor.kplayer.ProgramInfoFragment;
import kr.co.branetor.kplayer.define.AppEnvironment;
import kr.co.branetor.kplayer.define.AppEnvironmentFactory;
import kr.co.branetor.kplayer.dto.ChannelItem;
import kr.co.branetor.kplayer.dto.Episode;
import kr.co.branetor.kplayer.dto.EpisodeList;
import kr.co.branetor.kplayer.dto.HotClipAuthUrl;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlList;
import kr.co.branetor.kplayer.dto.HotClipAuthUrlListImpl;
import kr.co.branetor.kplayer.dto.HotClipItem;
import kr.co.branetor.kplayer.dto.HotClipItemImpl;
import kr.co.branetor.kplayer.dto.HotClipList;
import kr.co.branetor.kplayer.dto.HotClipListImpl;
import kr.co.branetor.kplayer.dto.HotClipProgramCheckItem;
import kr.co.branetor.kplayer.dto.HotClipResultDTO;
import kr.co.branetor.kplayer.dto.HttpResultDTO;
import kr.co.branetor.kplayer.dto.PlayerData;
import kr.co.branetor.kplayer.dto.Segment;
import kr.co.branetor.kplayer.hotclip.HotClipUtils;
import kr.co.branetor.kplayer.net.DataGetter;
import kr.co.branetor.kplayer.view.Section;
import kr.co.branetor.util.Utils;

/**
 * Singleton reached through getInstance; it holds per-screen state, so callers use reset and
 * setData when the shown item changes.
 */
public class ProgramInfoDataManager {
	/**
	 * Type codes passed to the request methods and echoed back to callbacks; REFRESH replaces the
	 * cached list, MORE appends the next page to it.
	 */
	public final static int REFRESH = 0;
	public final static int MORE = 1;
	/**
	 * Created by the first getInstance call and kept for the life of the process.
	 */
	private static ProgramInfoDataManager mInstance;
	
	/**
	 * Listeners notified by every task; tasks iterate over a copy, so a callback may add or remove
	 * listeners while being notified.
	 */
	List<ResultCallback> mCallbacks;
	DataGetter mGetter;

	/**
	 * Non-null while an episode download runs; request ignores new calls until onPostExecute or
	 * cancelTasks sets it back to null.
	 */
	private DownloadEpisodeListTask task;
    private GetClipList getClipListTask;
    private GetAuthUrl getAuthUrl;
    private GetClipProgramList getClipProgramListTask;
    private GetClipGenreList getClipGenreListTask;

	/**
	 * Item whose episodes are listed; read by the background tasks and by the is... checks below.
	 */
	PlayerData data;
	private EpisodeList list;
    private HotClipListImpl hotClipList;

	/**
	 * Set when a video channel has neither a program code nor a station code, or when its program
	 * list comes back empty; reset clears it.
	 */
	boolean top20 = false;
	/**
	 * Cleared in each episode download's onPreExecute and set in the background only after a video
	 * episode refresh finds clips.
	 */
	private boolean isEpisodeClip = false;

    AppEnvironment ae;

	/**
	 * Lazy creation: the first caller's MainApp supplies the DataGetter, and later arguments are
	 * ignored.
	 */
	public static ProgramInfoDataManager getInstance(MainApp mainContext) {
		if (mInstance == null) {
			mInstance = new ProgramInfoDataManager(mainContext);
		}
		
		return mInstance;
	}
	
	private ProgramInfoDataManager(MainApp mainContext) {
		mGetter = mainContext.getDataGetter();
		mCallbacks = new ArrayList<ResultCallback>();

        ae = AppEnvironmentFactory.getDefaultEnvironment();
	}
	
	private DataGetter getDataGetter() {
		return mGetter;
	}
	
	/**
	 * With list null, a later MORE request finds nothing to extend and runs as a REFRESH.
	 */
	public void reset() {
		list = null;
		top20 = false;
	}
	
	public void setData(PlayerData data) {
		this.data = data;
	}
	
	/**
	 * Ignored for HotClipItem data and while a download is running; params[0], when present, is
	 * the selected position that picks which list to fetch (1 by default).
	 */
	public void request(int type, Integer... params) {
		if (data instanceof HotClipItem) {
			return;
		}
		
		if (task == null) {
			task = new DownloadEpisodeListTask();
			task.type = type;

            // executeOnExecutor exists from API 11; the thread pool lets this task run alongside
            // the other AsyncTasks instead of queueing behind them.
            if (Build.VERSION.SDK_INT >= 11) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            } else {
                task.execute(params);
            }
		}
	}

    /**
     * Only one clip list load runs at a time; a call made while one is busy is logged and dropped
     * rather than replacing it.
     */
    public void requestHotClipList(int type, String code, int page) {

        if (getClipListTask != null) {
            BaseLog.e("requestHotClipList", "getClipListTask is not null");
            return;
        }

        getClipListTask = new GetClipList();
        // A REFRESH always asks for page 1; for example REFRESH with page 5 still loads page 1,
        // while MORE with page 5 loads page 5.
        int pageIndex = 1;

        if (type == MORE) {
            getClipListTask.type = MORE;
            pageIndex = page;
        }

        // The code picks the API name and clip type: 1001 the playbest_list API, 1002 the realtime
        // list, 1003 the realtime list limited to yesterday, and any other code a theme list.
        if ("1001".equals(code)) {
            if (Build.VERSION.SDK_INT >= 11) {
                getClipListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "playbest_list", HotClipUtils.CLIP_TYPE.BSET, new String[]{String.valueOf(pageIndex)});
            } else {
                getClipListTask.execute("playbest_list", HotClipUtils.CLIP_TYPE.BSET, new String[]{String.valueOf(pageIndex)});
            }
        } else if ("1002".equals(code)) {
            if (Build.VERSION.SDK_INT >= 11) {
                getClipListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "list_of_realtime", HotClipUtils.CLIP_TYPE.REAL, new String[]{String.valueOf(pageIndex)});
            } else {
                getClipListTask.execute("list_of_realtime", HotClipUtils.CLIP_TYPE.REAL, new String[]{String.valueOf(pageIndex)});
            }
        } else if ("1003".equals(code)) {
            // If getYesterday returns D, the range is D00 to D24, and it goes after the page index
            // in the same String array.
            final String START_DATE = String.format("%s00", Utils.getYesterday());
            final String END_DATE = String.format("%s24", Utils.getYesterday());
            if (Build.VERSION.SDK_INT >= 11) {
                getClipListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "list_of_realtime", HotClipUtils.CLIP_TYPE.YESTERDAY, new String[]{String.valueOf(pageIndex), START_DATE, END_DATE});
            } else {
                getClipListTask.execute("list_of_realtime", HotClipUtils.CLIP_TYPE.YESTERDAY, new String[]{String.valueOf(pageIndex), START_DATE, END_DATE});
            }
        } else {
            // Here the theme code comes third, making four parameters; GetClipList reads params[2]
            // as the theme and params[3] as the page array.
            if (Build.VERSION.SDK_INT >= 11) {
                getClipListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "list_of_theme", HotClipUtils.CLIP_TYPE.THEMA, code, new String[]{String.valueOf(pageIndex)});
            } else {
                getClipListTask.execute("list_of_theme", HotClipUtils.CLIP_TYPE.THEMA, code, new String[]{String.valueOf(pageIndex)});
            }
        }
    }

    /**
     * Unlike requestHotClipList, a running program-list task is cancelled and replaced, so the
     * newest request wins; an empty code does nothing.
     */
    public void requestHotClipProgramList(int type, final String code, final String drama, final String standard, int page) {
        if (!TextUtils.isEmpty(code)) {
            if (getClipProgramListTask != null) {
                getClipProgramListTask.cancel(true);
                getClipProgramListTask = null;
            }
            getClipProgramListTask = new GetClipProgramList();
            getClipProgramListTask.hotClipApi = code;

            if (type == MORE) {
                getClipProgramListTask.type = MORE;
            }

            // The keys getProgramList reads: order type, page index and programme code.
            String[] keys = new String[]{drama, String.valueOf(page), standard};
            if (Build.VERSION.SDK_INT >= 11) {
                // The cast passes keys itself as the varargs array, so its runtime type stays
                // String[] and the (String[]) cast in doInBackground succeeds.
                getClipProgramListTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) keys);
            } else {
                getClipProgramListTask.execute((Object[]) keys);
            }
        }
    }

    /**
     * Ignored while a lookup is running; the task reads only the first item given.
     */
    public void requestAuthUrl(int type, HotClipItemImpl ... hotClipItemImpl) {
        if (getAuthUrl == null) {
            getAuthUrl = new GetAuthUrl();

            if (Build.VERSION.SDK_INT >= 11) {
                getAuthUrl.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, hotClipItemImpl);
            } else {
                getAuthUrl.execute(hotClipItemImpl);
            }
        }
    }

	public PlayerData getData() {
		return data;
	}
	
	public EpisodeList getList() {
		return list;
	}

    public HotClipList getHotClipList() {
        return hotClipList;
    }

	public boolean isTop20() {
		return top20;
	}
	
	/**
	 * True for Segment data, or for a ChannelItem with multi-stream items when the environment's
	 * depth control enables live segments.
	 */
	public boolean isSegment() {
		return data == null ? false : data instanceof Segment || (data instanceof ChannelItem && ((ChannelItem)data).getMultiStreamItems() != null && ae.getDepthControl().isLiveSegment());
	}
	
	public boolean isWebDrama() {
		// Matches the episode's group code against a fixed code; a null group code gives false.
		return data == null ? false : (data instanceof Episode && ((Episode)data).getGroupCode() != null && ((Episode)data).getGroupCode().equals("I0000-0561"));
	}

	public boolean isYettie() {
		return data == null ? false : (data instanceof Episode && ((Episode)data).getGroupCode() != null && ((Episode)data).getGroupCode().equals("I0000-0961"));
	}

	/**
	 * For a COUNTRY channel, returns the station name looked up by channel id on the main
	 * activity; every other case, including an empty name, returns "".
	 */
	public String getCountryName() {
		if (data == null)
			return "";
		
		if (data instanceof ChannelItem && ((ChannelItem)data).getId() != null && ((ChannelItem)data).getChannelType().equals("COUNTRY")) {
			String name =  MainApp.mainActivity.getStationName(((ChannelItem)data).getId());
			
			if (name != null && name.length() > 0)
				return name;
		}
		
		return "";
	}
	
	public boolean isCountryType() {
		return data == null ? false : data instanceof ChannelItem && ((ChannelItem)data).getId() != null && ((ChannelItem)data).getChannelType().equals("COUNTRY");
	}
	
	public boolean isEpisodeClip() {
		return isEpisodeClip;
	}
	
	/**
	 * List semantics apply: adding a callback twice notifies it twice, and remove drops one
	 * occurrence.
	 */
	public void addCallback(ResultCallback callback) {
		mCallbacks.add(callback);
	}
	
	public void removeCallback(ResultCallback callback) {
		mCallbacks.remove(callback);
	}
	
	/**
	 * Cancelled AsyncTasks skip onPostExecute, which would normally clear these fields, so they
	 * are cleared here to let new requests start at once.
	 */
	public void cancelTasks() {
		if (task != null) {
			task.cancel(true);
			task = null;
		}

        if (getClipListTask != null) {
            getClipListTask.cancel(true);
            getClipListTask = null;
        }

        if (getClipProgramListTask != null) {
            getClipProgramListTask.cancel(true);
            getClipProgramListTask = null;
        }

        if (getClipGenreListTask != null) {
            getClipGenreListTask.cancel(true);
            getClipGenreListTask = null;
        }

        if (getAuthUrl != null) {
            getAuthUrl.cancel(true);
            getAuthUrl = null;
        }
	}
	
	/**
	 * onPre runs before a load, onResult after an episode load and onResultHotClip after a clip
	 * load; type is REFRESH or MORE as the task ended up using it.
	 */
	public interface ResultCallback {
		public void onPre(int type);
		public void onResult(int type, HttpResultDTO<EpisodeList> result);
        public void onResultHotClip(int type, HotClipResultDTO<HotClipListImpl> hotClipListResultDTO);
	}
	
	/**
	 * Fetches one page of episodes for data; params[0] is the selected position, and type says
	 * whether the page extends list.
	 */
	class DownloadEpisodeListTask extends AsyncTask<Integer, Void, HttpResultDTO<EpisodeList>> {
		/**
		 * May be changed to REFRESH in doInBackground when there is no list to extend;
		 * onPostExecute and the callbacks see the changed value.
		 */
		int type = 0;
		
		Section emptySection;
		
		public DownloadEpisodeListTask() {
		}
		
		@Override
		protected HttpResultDTO<EpisodeList> doInBackground(Integer... params) {
			HttpResultDTO<EpisodeList> result;
			
			try {
				DataGetter dg = getDataGetter();
				
				// Paging needs a non-empty cached list, because the last episode's id or segment
				// id is the cursor for the next page.
				if (type == ProgramInfoDataManager.MORE && list != null && list.getList() != null && list.getList().size() > 0) {
					List<? extends Episode> episodes = list.getList();
					Episode lastEpisode = episodes.get(episodes.size() - 1);
					
					if (data instanceof ChannelItem) {
						ChannelItem ci = (ChannelItem)data;
						
						// Live segment channel: pages by the last item's segment id; without a
						// group code the result code is 1, which onPostExecute treats as failure.
						if (isSegment()) {
							if (ci.getCurrentEpisode().getGroupCode() != null)
								result = dg.getSegmentReviewEpisode(ci.getCurrentEpisode().getGroupCode(), ((Segment)lastEpisode).getSegmentId());
							else
								result = new HttpResultDTO<EpisodeList>(1, "");
						}
                        else {
                            if (ci.isVideo()) {
                                // Position 2 loads the theme list keyed "K_" plus the channel id;
                                // otherwise a station code selects the country free TV list, and
                                // without one the related episodes of the current program are
                                // loaded.
                                Integer seletedPosition = 1;
                                if (params == null || params.length == 0) {
                                    seletedPosition = 1;
                                } else {
                                    seletedPosition = params[0];
                                }

                                if (seletedPosition == 2) {
                                    result = dg.getEpisodeListOfTheme("K_" + ci.getId(), lastEpisode.getId());
                                } else {
                                    String stationCode = MainApp.mainActivity.getStationCode(ci.getId());

                                    if (stationCode != null && stationCode.length() > 0) {
                                        result = dg.getCountryFreeTvEpisode(stationCode, lastEpisode.getId());
                                    } else {
                                        result = dg.getRelativeEpisodeProgram(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
                                    }
                                }
                            } else {
                                // Radio channel: position 1 loads the newest episodes, any other
                                // position the top episodes.
                                Integer seletedPosition = 1;
                                if (params == null || params.length == 0) {
                                    seletedPosition = 1;
                                } else {
                                    seletedPosition = params[0];
                                }

                                if (seletedPosition == 1) {
                                    result = dg.getRadioNewEpisode(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
                                } else {
                                    result = dg.getRadioTopEpisode(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
                                }
                            }
                        }
					} 
					else {
						// Data that is neither a channel nor an Episode throws here, and the catch
						// below turns that into a failed result.
						if (!(data instanceof Episode))
							throw new Exception();
						
						// The last item must also be a Segment, since its segment id is the
						// cursor; otherwise the plain episode branch runs.
						if (isSegment() && lastEpisode instanceof Segment) {
							if (((Segment)data).getGroupCode() != null)
								result = dg.getSegmentReviewEpisode(((Segment)data).getGroupCode(), ((Segment)lastEpisode).getSegmentId());
							else
								result = new HttpResultDTO<EpisodeList>(1, "");
						}
						else {
                            // Video episode: the program's episode list continuing after the last
                            // loaded id.
                            if (data.isVideo()) {
								result = dg.getEpisodeListOfProgram(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
							} else {
								Integer seletedPosition = 1;
								if (params == null || params.length == 0) {
									seletedPosition = 1;
								} else {
									seletedPosition = params[0];
								}
								
								if (seletedPosition == 1) {
									result = dg.getRadioNewEpisode(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
								} else {
									result = dg.getRadioTopEpisode(data.getCurrentEpisode().getProgramCode(), lastEpisode.getId());
								}
							}
						}
					}
				}
				else {
					// Forcing REFRESH makes onPostExecute replace list instead of appending; for
					// example MORE with list null or empty becomes a REFRESH.
					type = ProgramInfoDataManager.REFRESH;
					
					if (data instanceof ChannelItem) {
						ChannelItem ci = (ChannelItem)data;
						
						if (isSegment()) {
							if (ci.getCurrentEpisode().getGroupCode() != null)
								result = dg.getSegmentReviewEpisode(ci.getCurrentEpisode().getGroupCode(), null);
							else
								result = new HttpResultDTO<EpisodeList>(1, "");
						}
						else {
							if (ci.isVideo()) {
                                // top20 is recomputed only when the current episode has no program
                                // code; otherwise the value from an earlier fallback stays until
                                // reset.
                                if (data.getCurrentEpisode() == null || data.getCurrentEpisode().getProgramCode() == null || data.getCurrentEpisode().getProgramCode().length() == 0) {
                                    String stationCode = MainApp.mainActivity.getStationCode(ci.getId());

                                    if (stationCode != null && stationCode.length() > 0) {
                                        top20 = false;
                                    } else {
                                        top20 = true;
                                    }
                                }

								if (top20) {
									result = dg.getTop20Episode(null);
								} else {
									Integer seletedPosition = 1;
                                    if (params == null || params.length == 0) {
                                        seletedPosition = 1;
                                    } else {
                                        seletedPosition = params[0];
                                    }
									
									if (seletedPosition == 2) {
										result = dg.getEpisodeListOfTheme("K_" + ci.getId(), null);
									} else {
										String stationCode = MainApp.mainActivity.getStationCode(ci.getId());
										
										if (stationCode != null && stationCode.length() > 0) {
											result = dg.getCountryFreeTvEpisode(stationCode, null);
										} else {
											result = dg.getRelativeEpisodeProgram(data.getCurrentEpisode().getProgramCode(), null);
										}
									}

                                    // fall back to the top 20 list when the program list is empty
                                    if (result.getResult() == 0 && (result.getObject() == null || result.getObject().getList() == null || result.getObject().getList().size() == 0)) {
                                        result = dg.getTop20Episode(null);
                                        top20 = true;
                                    }
								}
							} else {
								Integer seletedPosition = 1;
								
								if (params == null || params.length == 0) {
									seletedPosition = 1;
								} else {
									seletedPosition = params[0];
								}
								
								if (seletedPosition == 1) {
									result = dg.getRadioNewEpisode(data.getCurrentEpisode().getProgramCode(), null);
								} else {
									result = dg.getRadioTopEpisode(data.getCurrentEpisode().getProgramCode(), null);
								}
							}
						}
					}
					else {
						if (!(data instanceof Episode))
							throw new Exception();
						
						if (isSegment()) {
							// Same segment path as for channels, with no cursor, so the first page
							// is loaded.
							if (((Segment)data).getGroupCode() != null)
								result = dg.getSegmentReviewEpisode(((Segment)data).getGroupCode(), null);
							else
								result = new HttpResultDTO<EpisodeList>(1, "");
						}
						else {
							if (data.isVideo()) {
								// Only this path runs the clip count check below, so isEpisodeClip
								// can become true only after a video episode refresh.
								result = dg.getEpisodeListOfProgram(data.getCurrentEpisode().getProgramCode(), null);

                                // A second request counts the program's clips to set
                                // isEpisodeClip. A non-numeric total makes Integer.valueOf throw.
                                // That failure is logged and the already loaded episode result
                                // is kept.
                                try {
                                HttpResultDTO<HotClipProgramCheckItem> programCheck = getDataGetter().getHotClipProgramCheck("shotclip_cnt_of_program", new String[]{data.getCurrentEpisode().getProgramCode()});

                                if (programCheck != null && programCheck.getObject() != null) {
                                    HotClipProgramCheckItem hotClipProgramCount = programCheck.getObject();
                                    int totalCount = Integer.valueOf(hotClipProgramCount.getTotalCount());

                                    if (totalCount > 0) {
                                        isEpisodeClip = true;
                                    } else {
                                        isEpisodeClip = false;
                                    }
                                }
                                } catch (Exception e) {
                                    BaseLog.e(e);
                                }
							} else {
								Integer seletedPosition = 1;
								
								if (params == null || params.length == 0) {
									seletedPosition = 1;
								} else {
									seletedPosition = params[0];
								}
								
								if (seletedPosition == 1) {
									result = dg.getRadioNewEpisode(data.getCurrentEpisode().getProgramCode(), null);
								} else {
									result = dg.getRadioTopEpisode(data.getCurrentEpisode().getProgramCode(), null);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any exception in the branches above becomes result code 1 with an empty message,
				// so the callbacks still get a non-null result.
				BaseLog.e(e);
				result = new HttpResultDTO<EpisodeList>(1, "");
			}
			
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

            // Cleared on the main thread before the work starts, so a path that never checks clips
            // reports false.
            isEpisodeClip = false;
			
			// Copy taken so callbacks that change mCallbacks during notification do not disturb
			// the loop.
			Object[] array = mCallbacks.toArray();
			for (Object o : array) {
				ResultCallback rc = (ResultCallback)o;
				
				rc.onPre(type);
			}
		}
		
		@Override
		protected void onPostExecute(HttpResultDTO<EpisodeList> result) {
			super.onPostExecute(result);
			
			// Result code 0 is success; on any other code list is left as it was and the callbacks
			// still run.
			if (result.getResult() == 0) {
				List<Episode> resultList = (List<Episode>) result.getObject().getList();
				
				// MORE appends the new page in place and takes hasMore from the response; REFRESH
				// replaces list and marks it as having more.
				if (getList() != null && type != ProgramInfoDataManager.REFRESH) {
					List<Episode> origin = (List<Episode>) list.getList();
					origin.addAll(resultList);
					getList().setMore(result.getObject().hasMore());
				}
				else {
					list = result.getObject();
					list.setMore(true);
				}
			}
			
			// Cleared before notifying, so a callback can call request again immediately without
			// being ignored.
			task = null;
			
			Object[] array = mCallbacks.toArray();
			for (Object o : array) {
				ResultCallback rc = (ResultCallback)o;
				rc.onResult(type, result);
			}
		}
	}

    /**
     * Loads one page of clips for requestHotClipList and merges it into hotClipList.
     */
    class GetClipList extends AsyncTask<Object, Void, HotClipResultDTO<HotClipListImpl>> {
		/**
		 * Stays REFRESH unless requestHotClipList sets MORE before execution.
		 */
		int type = 0;
        private HotClipList mData;
        String paramApiName;
        HotClipUtils.CLIP_TYPE paramType;
        String themeCode;
        String[] datePeriod;

        public GetClipList() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A REFRESH drops the cached clip list before loading, so a failed load leaves no
            // stale list behind.
            if (type == REFRESH) {
                hotClipList = null;
            }

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback)o;

                rc.onPre(type);
            }
        }

        @Override
        protected HotClipResultDTO<HotClipListImpl> doInBackground(Object... params) {
            HotClipResultDTO<HotClipListImpl> result;

            try {
                paramApiName = (String) params[0];
                // Three params are api, clip type and page array; four add the theme code before
                // the page array; params[1] is not read.
                if (params.length == 3) {
                    if (params[2] instanceof String[]) {
                        datePeriod = (String[]) params[2];
                    } else if (params[2] instanceof String) {
                        themeCode = (String) params[2];
                    }
                } else if (params.length == 4) {
                    if (params[2] instanceof String) {
                        themeCode = (String) params[2];
                    }
                    if (params[3] instanceof String[]) {
                        datePeriod = (String[]) params[3];
                    }
                }
                // datePeriod holds the page index at [0], followed by the start and end values for
                // the yesterday list.
                result = getDataGetter().getHotClips(paramApiName, datePeriod, ProgramInfoFragment.pageUnit, themeCode);
            } catch (Exception e) {
                e.printStackTrace();
                // Failures are reported with code E0001 and an empty message.
                result = new HotClipResultDTO<HotClipListImpl>("E0001", "");
            }

            return result;
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipListImpl> result) {
            super.onPostExecute(result);

            // Merging needs code E0001 and non-empty rows; an empty page sets more to false on the
            // cached list, which ends paging.
            if (result != null && "E0001".equals(result.getResult_code())) {
                if (result.getObject() != null && result.getObject().rows != null && result.getObject().rows.size() != 0) {
                    List<HotClipItem> resultList = (List<HotClipItem>) result.getObject().getList();

                    if (getHotClipList() != null && type != REFRESH) {
                        List<HotClipItem> origin = (List<HotClipItem>) hotClipList.getList();

                        // On MORE, rows are appended only to a non-empty cached list; if the
                        // cached list is empty, nothing is added and paging stops.
                        if (origin != null && origin.size() > 0) {
                            origin.addAll(resultList);
                            getHotClipList().setMore(true);
                        } else {
                            getHotClipList().setMore(false);
                        }
                    } else {
                        hotClipList = result.getObject();
                        hotClipList.setMore(true);
                    }
                } else {
                    if (getHotClipList() != null) {
                        getHotClipList().setMore(false);
                    }
                }
            }

            // Busy flag cleared before notifying, so a callback can request the next page right
            // away.
            getClipListTask = null;

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback) o;
                rc.onResultHotClip(type, result);
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(HotClipResultDTO<HotClipListImpl> hotClipListResultDTO) {
        }
    }

    /**
     * Resolves a playable URL for one clip and starts playback on success.
     */
    class GetAuthUrl extends AsyncTask<HotClipItemImpl, Void, HotClipResultDTO<HotClipAuthUrlListImpl>> {
        HotClipItemImpl item;
        @Override
        protected HotClipResultDTO<HotClipAuthUrlListImpl> doInBackground(HotClipItemImpl... hotClipItemImpl) {
            // Only the first item is used; its reference is kept for onPostExecute.
            item = hotClipItemImpl[0];
            HotClipResultDTO<HotClipAuthUrlListImpl> result;
            try {
                result = getDataGetter().getHotClipAuthUrl(item.getRealfile_name());
            } catch (Exception e) {
                e.printStackTrace();
                result = new HotClipResultDTO<HotClipAuthUrlListImpl>("E0001", "");
            }
            return result;
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipAuthUrlListImpl> hotClipAuthUrlListResultDTO) {
            super.onPostExecute(hotClipAuthUrlListResultDTO);
            // Cleared first, so a new lookup can start even when this result is unusable.
            getAuthUrl = null;

            if (hotClipAuthUrlListResultDTO != null && "E0001".equals(hotClipAuthUrlListResultDTO.getResult_code())) {
                HotClipAuthUrlList hotClipAuthUrlList = hotClipAuthUrlListResultDTO.getObject();

                if (hotClipAuthUrlList != null && hotClipAuthUrlList.getRealServiceUrl() != null) {
                    System.out.println("hotClipAuthUrl = " + hotClipAuthUrlList.getRealServiceUrl());

                    // The item is changed in place: its realfile_name now holds the service URL
                    // that is handed to playHotClip.
                    item.realfile_name = hotClipAuthUrlList.getRealServiceUrl();

                    MainApp.mainActivity.playHotClip(item);
                }
            }
        }
    }

    /**
     * Loads a program's clip list from requestHotClipProgramList; hotClipApi names the API, and
     * the params are the String[] keys.
     */
    class GetClipProgramList extends AsyncTask<Object, Void, HotClipResultDTO<HotClipListImpl>> {
        int type = 0;

        String hotClipApi;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback)o;

                rc.onPre(type);
            }
        }

        @Override
        protected HotClipResultDTO<HotClipListImpl> doInBackground(Object... params) {
            HotClipResultDTO<HotClipListImpl> result;

            try {
                // params is the keys array itself, as passed through by the Object[] cast in
                // requestHotClipProgramList.
                result = getDataGetter().getProgramList(hotClipApi, (String[]) params);
            } catch (Exception e) {
                e.printStackTrace();
                result = new HotClipResultDTO<HotClipListImpl>("E0001", "");
            }

            return result;
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipListImpl> result) {
            super.onPostExecute(result);

            // Same merge rule as GetClipList, except that a REFRESH replaces hotClipList without
            // touching its more flag, and an empty page leaves the cached list unchanged.
            if (result != null && "E0001".equals(result.getResult_code())) {
                if (result.getObject() != null && result.getObject().rows != null && result.getObject().rows.size() != 0) {
                    List<HotClipItem> resultList = (List<HotClipItem>) result.getObject().getList();

                    if (getHotClipList() != null && type != REFRESH) {
                        List<HotClipItem> origin = (List<HotClipItem>) hotClipList.getList();
                        origin.addAll(resultList);
                        getHotClipList().setMore(result.getObject().hasMore());
                    } else {
                        hotClipList = result.getObject();
                    }
                }
            }

            // Cleared before notifying, as in the other tasks, so a callback can start the next
            // request.
            getClipProgramListTask = null;

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback)o;

                rc.onResultHotClip(type, result);
            }
        }
    }

    /**
     * Loads a genre clip list through getHotClipGenre; it is cancelled by cancelTasks like the
     * other tasks.
     */
    class GetClipGenreList extends AsyncTask<Object, Void, HotClipResultDTO<HotClipListImpl>> {
        int type = 0;

        String hotClipApi;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Drops the cached list whatever the type, so onPostExecute normally takes the replace
            // branch even for MORE.
            hotClipList = null;

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback)o;

                rc.onPre(type);
            }
        }

        @Override
        protected HotClipResultDTO<HotClipListImpl> doInBackground(Object... params) {
            HotClipResultDTO<HotClipListImpl> result;

            try {
                // params is passed on as the String[] of request keys, as in GetClipProgramList.
                result = getDataGetter().getHotClipGenre(hotClipApi, (String[])params);
            } catch (Exception e) {
                e.printStackTrace();
                result = new HotClipResultDTO<HotClipListImpl>("E0001", "");
            }

            return result;
        }

        @Override
        protected void onPostExecute(HotClipResultDTO<HotClipListImpl> hotClipListResultDTO) {
            super.onPostExecute(hotClipListResultDTO);

            // Merging needs code E0001 and non-empty rows; otherwise hotClipList keeps whatever
            // value it has.
            if (hotClipListResultDTO != null && "E0001".equals(hotClipListResultDTO.getResult_code())) {
                if (hotClipListResultDTO.getObject() != null && hotClipListResultDTO.getObject().rows != null && hotClipListResultDTO.getObject().rows.size() != 0) {
                    List<HotClipItem> resultList = (List<HotClipItem>) hotClipListResultDTO.getObject().getList();

                    if (getHotClipList() != null && type != REFRESH) {
                        List<HotClipItem> origin = (List<HotClipItem>) hotClipList.getList();
                        origin.addAll(resultList);
                        getHotClipList().setMore(hotClipListResultDTO.getObject().hasMore());
                    } else {
                        hotClipList = hotClipListResultDTO.getObject();
                    }
                }
            }

            // Cleared before the callbacks run so that a new genre request is not blocked.
            getClipGenreListTask = null;

            Object[] array = mCallbacks.toArray();
            for (Object o : array) {
                ResultCallback rc = (ResultCallback)o;
                rc.onResultHotClip(type, hotClipListResultDTO);
            }
        }
    }
}
