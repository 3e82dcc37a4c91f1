/*
 * A suspending task with two modes, picked by which constructor is used: loading a channel's
 * schedule into a view model, or running an image request through an interceptor chain. The five
 * fields are shared by both modes and hold differently typed values in each. invoke reads the mode
 * flag, and the matching private method casts the fields back to the types its constructor stored.
 */
package app.onair

import android.graphics.Bitmap
import imageloader.EventListener
import imageloader.ImageLoader
import interceptor.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kr.co.branetor.kplayer.ui.normal.onair.OnairScheduleViewModel
import request.ChannelInfo
import sizing.ImageTarget
import androidx.lifecycle.MutableLiveData

internal class OnairScheduleLoader : suspend (CoroutineScope) -> Any? {
    /**
     * The image constructor sets this to 1 and the schedule constructor sets it to 0; invoke
     * treats any value other than 0 as image mode.
     */
    private val state: Int
    private val channelCodeOrRequest: Any?
    private val firstArgOrImageLoader: Any?
    private val secondArgOrSize: Any?
    private val thirdArgOrEventListener: Any?
    private val viewModelOrPlaceholder: Any?

    constructor(
        request: ChannelInfo,
        imageLoader: ImageLoader,
        size: ImageTarget,
        eventListener: EventListener,
        placeholder: Bitmap?
    ) {
        state = 1
        channelCodeOrRequest = request
        firstArgOrImageLoader = imageLoader
        secondArgOrSize = size
        thirdArgOrEventListener = eventListener
        viewModelOrPlaceholder = placeholder
    }

    constructor(
        channelCode: String,
        viewModel: OnairScheduleViewModel,
        firstArg: String,
        secondArg: String,
        thirdArg: String
    ) {
        state = 0
        channelCodeOrRequest = channelCode
        viewModelOrPlaceholder = viewModel
        firstArgOrImageLoader = firstArg
        secondArgOrSize = secondArg
        thirdArgOrEventListener = thirdArg
    }

    /**
     * Returns the interceptor chain's result in image mode and Unit in schedule mode.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (state) {
            0 -> loadSchedule()
            else -> loadImage()
        }

    private suspend fun loadSchedule() {
        // These casts succeed because only state 0, which the String-based constructor sets,
        // reaches this method.
        val viewModel = viewModelOrPlaceholder as OnairScheduleViewModel
        val channelCode = channelCodeOrRequest as String
        val firstArg = firstArgOrImageLoader as String
        val secondArg = secondArgOrSize as String
        val thirdArg = thirdArgOrEventListener as String
        // NVOD, CP and cctv01 channels are served by the channel program listing.
        val result = when {
            // The match is case-sensitive; for example "nvod7" and "CP12" take the program
            // listing, while "cctv02" goes to the schedule list. Either result is cast to List and
            // posted to statusLazy.
            channelCode.startsWith("nvod") || channelCode.startsWith("CP") || channelCode == "cctv01" ->
                OnairScheduleViewModel.loadChannelPrograms(viewModel, firstArg, channelCode, secondArg, thirdArg)
            else ->
                OnairScheduleViewModel.loadScheduleList(viewModel, firstArg, channelCode, secondArg, thirdArg)
        }
        (viewModel.statusLazy.value as MutableLiveData<Any?>).setValue(result as List<*>)
    }

    private suspend fun loadImage(): Any? {
        val request = channelCodeOrRequest as ChannelInfo
        // The chain starts at interceptor index 0 and gets the request twice, and its final flag
        // is true only when a placeholder bitmap was supplied.
        val chain = ImageRequest(
            request,
            (firstArgOrImageLoader as ImageLoader).interceptors,
            0,
            request,
            secondArgOrSize as ImageTarget,
            thirdArgOrEventListener as EventListener,
            viewModelOrPlaceholder as Bitmap? != null
        )
        return chain.proceed(request)
    }
}
