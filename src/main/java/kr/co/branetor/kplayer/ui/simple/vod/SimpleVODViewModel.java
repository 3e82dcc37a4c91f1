/*
 * Exposes video-on-demand screen state as LiveData fields and starts loading work as coroutines in
 * this view model's scope. Each load method returns at once and hands a task object a reference to
 * this view model, which gives that task access to the public state fields and repositories. No
 * method in this class reads the repository fields itself. Because viewModelScope is used, loads
 * still running are cancelled when the view model is cleared.
 */
package kr.co.branetor.kplayer.ui.simple.vod;

import app.api.MfRepositoryOwner;
import app.api.VodRepositoryOwner;
import app.api.WwwVodRepositoryHolder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.home.fragment.ProgramListLoader;

import app.ui.base.BaseViewModel;

import coroutines.CoroutineLauncher;

import auth.AuthFactory;

import app.ui.simplevod.VodBackgroundTask;

import org.jetbrains.annotations.NotNull;

public final class SimpleVODViewModel extends BaseViewModel {
    
    public final VodRepositoryOwner vodRepository;
    public final MfRepositoryOwner channelRepository;
    /**
     * Same type as vodRepository but a separate constructor argument, so the two may hold
     * different instances.
     */
    public final VodRepositoryOwner programRepository;
    public final WwwVodRepositoryHolder playerRepository;
    public final AuthFactory errorRepository;

    // State
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFavorite = new MutableLiveData<>(false);
    /**
     * Untyped and without an initial value, unlike the flags around it that start at false.
     */
    public final MutableLiveData vodList = new MutableLiveData();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isMuted = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFullscreen = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isControlVisible = new MutableLiveData<>(false);
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> vodTitle = new MutableLiveData<>();
    public final MutableLiveData<String> vodDescription = new MutableLiveData<>();
    public final MutableLiveData<String> vodThumbnail = new MutableLiveData<>();
    /**
     * Starts at 0 rather than null, so observers receive a number from the first observation.
     */
    public final MutableLiveData<Integer> playbackPosition = new MutableLiveData<>(0);
    public final MutableLiveData<String> vodDuration = new MutableLiveData<>();
    public final MutableLiveData<String> vodCategory = new MutableLiveData<>();

    public SimpleVODViewModel(
            @NotNull VodRepositoryOwner vodRepository,
            @NotNull MfRepositoryOwner channelRepository,
            @NotNull VodRepositoryOwner programRepository,
            @NotNull WwwVodRepositoryHolder playerRepository,
            @NotNull AuthFactory errorRepository) {
        this.vodRepository = vodRepository;
        this.channelRepository = channelRepository;
        this.programRepository = programRepository;
        this.playerRepository = playerRepository;
        this.errorRepository = errorRepository;
    }
    
    /**
     * The task takes its arguments in a different order from this method: code, platform, this
     * view model, then the id.
     */
    public final void loadVodDetail(int programId, @NotNull String programCode, @NotNull String platform) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new ProgramListLoader(programCode, platform, this, programId, null), 3);
    }

    public final void loadVodList(@NotNull String programCode) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, new VodBackgroundTask(programCode, this, null, 1), 3);
    }
}
