/*
 * Bottom-sheet dialog fragment for typing one chat message. It passes the trimmed text to onSend
 * and calls onDismissed whenever it closes. Injection is wired by hand: a context wrapper is made
 * once, on first attach or getContext, and a component manager is made lazily with double-checked
 * locking in e(). Once the view exists, it attaches input and send handlers, focuses the input,
 * launches a coroutine in the lifecycle scope and hides the status bar.
 */
package app.onair.chat

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.c1
import ads.AdConfigCoroutine
import ads.SuspendTask
import com.google.ads.interactivemedia.v3.impl.data.a0_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.handlers.ActionDispatcher
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.databinding.DialogOnairChatSendBinding
import oh.w_2
import widget.TextWatcherAdapter
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix

class OnairChatSendDialog : c9.p_2(), jg.b_2 {

    /**
     * Null until onCreateView runs; every use goes through a null-safe call.
     */
    private var binding: DialogOnairChatSendBinding? = null
    /**
     * Only called with non-empty trimmed text.
     */
    var onSend: ((String) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null

    /**
     * Creates the wrapper only once, so later calls keep the first wrapper and disableGetContextFix
     * value.
     */
    fun ensureInjected() {
        if (contextWrapper == null) {
            contextWrapper = hg.h_2(super.getContext(), this)
            // The flag is read from the unwrapped context at the same moment the wrapper is
            // created, and is never read again.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Returns null before attach unless disableGetContextFix was set. Otherwise it returns the wrapper,
     * never the raw context.
     */
    override fun getContext(): Context? {
        return if (super.getContext() != null || disableGetContextFix) {
            ensureInjected()
            contextWrapper
        } else {
            null
        }
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory so view models are created through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureInjected()
        // Both onAttach overloads can run for one attach, and this flag makes the component lookup
        // happen only once.
        if (!this.injected) {
            this.injected = true
            val generated: Any = e()
            val injector = generated as OnairChatSendDialogInjector
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val wrapper = this.contextWrapper
        e8.b_2.j(
            wrapper == null || hg.f_2.b(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        ensureInjected()

        if (!this.injected) {
            this.injected = true
            val component: Any = e()
            val injector = component as OnairChatSendDialogInjector
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return c9.o_2(requireContext(), R.style.OnairChatDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOnairChatSendBinding.inflate(inflater, container)

        // An outside tap dismisses the dialog, which reaches onDismiss and therefore onDismissed.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            a0_2.o(0, it)
        }
        // Clearing the dim keeps the screen behind the sheet fully visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal path, including the dismiss() inside sendChat.
        onDismissed?.invoke()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views receive the hg.h_2 wrapper context instead of the plain one.
        return layoutInflater.cloneInContext(
            hg.h_2(layoutInflater, this)
        )
    }

    override fun onStart() {
        super.onStart()
        // requireView throws if no view exists yet. BottomSheetBehavior.from throws
        // IllegalArgumentException unless this parent's layout params carry a BottomSheetBehavior.
        val bottomSheet: View = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behavior.H(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.etChat?.let {
            it.addTextChangedListener(TextWatcherAdapter().apply {
                callback = ActionDispatcher(this@OnairChatSendDialog, 26)
            })
            it.setOnEditorActionListener(EditorActionHandler(this@OnairChatSendDialog, 1))
        }

        binding?.tvSend?.setOnClickListener(androidx.mediarouter.app.c_2(this, 11))

        binding?.etChat?.requestFocus()

        val scope = c1.f(this)
        w_2.m(scope, null, SuspendTask(
            scope,
            AdConfigCoroutine(this, null, 8),
            null,
            1,
        ), 3)

        // API 30+ hides the status bar through the insets controller; older versions use the
        // fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            dialog?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun sendChat() {
        // Trimming turns whitespace-only input into an empty string, so nothing is sent.
        val chat = binding?.etChat?.text.toString().trim()
        // The dialog closes before the emptiness check, so even empty input dismisses it.
        dismiss()
        if (chat.isNotEmpty()) {

            // log
            val crashlytics = FirebaseApp.getInstance().get(FirebaseCrashlytics::class.java) as FirebaseCrashlytics? ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            crashlytics.log("OnairChatSendDialog sendChat 함수 실행")

            onSend?.invoke(chat)
        }
    }

    private var contextWrapper: hg.h_2? = null
    private var disableGetContextFix = false
    @Volatile
    private var componentManager: hg.f_2? = null
    private val componentLock = Any()

    override fun e(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = hg.f_2(this)
                }
            }
        }
        return componentManager!!.e()
    }
    /**
     * Shared by both onAttach overloads.
     */
    private var injected = false

}
