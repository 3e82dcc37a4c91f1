/*
 * Presents a contact form that collects a reply address and an inquiry text, lets the user attach
 * picked images or videos, and mails them all through EmailUtils on a background coroutine. Picked
 * media are copied into temp files under the cache directory. mAttachments holds the copies the
 * screen shows, and mSendingFiles holds those handed to a running send, so onDestroyView, a new
 * pick and the end of a send each delete only copies the other holder no longer needs. Text
 * watchers check the email and inquiry fields live, the inquiry by its KSC5601 byte length, and
 * handleInquiryRequest checks them again before sending. The media picker launcher is created
 * lazily but touched in onAttach so it is registered before the fragment starts, and a successful
 * send shows a dialog whose confirm navigates to the settings destination.
 */
package kr.co.branetor.kplayer.presentation.fragment.setting

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.branetor.kplayer.R
import kr.co.branetor.kplayer.common.CommonAlertDialog
import kr.co.branetor.kplayer.databinding.FragmentSettingContactUsBinding
import kr.co.branetor.kplayer.mail.EmailUtils
import kr.co.branetor.kplayer.presentation.widget.setting.Attachment
import kr.co.branetor.kplayer.presentation.widget.watcher.KTextWatcher
import kr.co.branetor.utility.AESUtils
import kr.co.branetor.utility.CommonUtils
import kr.co.branetor.utility.FileUtils

/**
 * The generated Hilt base takes the binding type and the layout id, and every view access below
 * goes through its mBinding.
 */
@AndroidEntryPoint
class SettingContactUsFragment : Hilt_SettingContactUsFragment<FragmentSettingContactUsBinding>(R.layout.fragment_setting_contact_us) {

    companion object {
        const val TAG = "SettingContactUsFragment"

        private const val ATTACHMENT_IMAGE_MAX_COUNT = 3                           // 이미지 첨부 제한 숫자
        /**
         * The limit counts bytes of the KSC5601 encoding, not characters: a Hangul syllable counts
         * 2 and an ASCII letter 1, so 2000 allows 1000 syllables or 2000 letters.
         */
        private const val INQUIRY_WRITE_MAX_BYTE = 2000                            // 문의사항 최대 글자
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes; any single picked file larger than this stops the
         * rest of the pick.
         */
        private const val INQUIRY_ATTACHMENT_MAX_BYTE = 20 * 1024 * 1024 // 문의사항 첨부 용량 제한 20M
        private const val INQUIRY_WRITE_CHECK_CHARSET_NAME = "KSC5601"             // 문의사항 글자 체크 용 char set
        private const val EMAIL_DESTINATION = "help@contact.example"               // 이메일 문의사항 받는 곳 주소

        private val FILE_EXTENSION_IMAGE = listOf("jpg", "gif", "png") // 첨부 파일 이미지 확장자
        private val FILE_EXTENSION_MOVIE = listOf("mp4", "avi", "mov") // 첨부 파일 무비 확장자

        /**
         * 250 is the SMTP reply for a completed mail action; any other value returned by
         * EmailUtils.sendEmail counts as failure and shows no dialog.
         */
        private const val SMTP_SUCCESS_RETURN_CODE = 250 // SMTP 성공 return code
    }

    private lateinit var mInquiryTextWatcher: KTextWatcher                              // 문의사항 text watcher
    private lateinit var mEmailTextWatcher: KTextWatcher                                // 이메일 text watcher

    private lateinit var callback: OnBackPressedCallback                                // 시스템 백버튼
    /**
     * Incremented for each image attachment added and decremented when a row is deleted; it is
     * clamped so it never drops below 0.
     */
    private var mAttachedImageCount = 0                                                 // 이미지 첨부 숫자 체크

    private val mEmailPattern = Patterns.EMAIL_ADDRESS                                  // 이메일 패턴 체크
    /**
     * Temp copies shown as attachment rows; emptied by a new non-empty pick and in onDestroyView.
     */
    private val mAttachments = mutableListOf<File>()                                    // 첨부 파일 위치 저장 리스트
    /**
     * Copies held by a running send; it is changed only on the main thread, and onDestroyView and
     * the picker check it before they delete a copy.
     */
    private val mSendingFiles = mutableListOf<File>()                                   // 전송 중인 첨부 파일 리스트


    /**
     * fragment view binding 후 처리 함수
     */
    override fun afterViewCreated() {
        // Hidden here and shown again in onDetach.
        hideBottomNavigationUi()

        // Both labels are filled before any send, because sendEmail copies their text into the
        // mail body.
        setAppName()
        setDeviceName()

        mBinding.let {
            it.tvFindFiles.setOnClickListener { launchFile() }
            it.tvInquiryRequest.setOnClickListener { handleInquiryRequest() }
        }


        // The watchers act only on later text changes, so the labels are not recomputed for the
        // initial empty fields.
        registerEmailTextWatcherListener()
        registerInquiryTextWatcherListener()
    }

    /**
     * fragment attach 되었을때 처리 함수
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // Reading the lazy property runs registerForActivityResult now; the Activity Result API
        // requires registration before the fragment reaches STARTED, so a first touch in the click
        // handler would throw.
        pickMultipleMedia // init
    }

    /**
     * fragment destroy view 되었을때 처리 함수
     */
    override fun onDestroyView() {
        super.onDestroyView()

        mBinding.let {
            // Attachment rows belong to this binding's layout and are dropped with it.
            it.llDynamicAttachFiles.removeAllViews()
        }

        // Temp copies in cacheDir are deleted when the view goes away, so they do not outlive the
        // screen; those still being sent are deleted when the send ends.
        mAttachments.forEach {
            if (it !in mSendingFiles) it.delete()
        }
        // After clearing, a send that ends later finds its copies no longer held and deletes them.
        mAttachments.clear()
    }

    /**
     * fragment detach 되었을때 처리 함수
     */
    override fun onDetach() {
        super.onDetach()

        // Restores the bottom navigation hidden in afterViewCreated.
        showBottomNavigationUi()
    }

    /******************************************************************************************************************/
    /** EMAIL TEXT LISTENER */
    /******************************************************************************************************************/
    /**
     * 이메일 텍스트 리스너 함수
     */
    private fun registerEmailTextWatcherListener() {
        mEmailTextWatcher = KTextWatcher()
        mEmailTextWatcher.setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
            override fun afterTextChanged(s: Editable) {

            }

            override fun onBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val check = s.toString()
                if (mEmailPattern.matcher(check).matches()) {
                    mBinding.tvEmailAlertSuccess.visibility = View.VISIBLE
                    mBinding.tvEmailAlertWarning.visibility = View.GONE
                } else {
                    if (check.isNotEmpty()) {
                        mBinding.tvEmailAlertWarning.text = getString(R.string.setting_contact_us_email_warning)
                    } else {
                        mBinding.tvEmailAlertWarning.text = getString(R.string.setting_contact_us_required)
                    }

                    mBinding.tvEmailAlertSuccess.visibility = View.GONE
                    mBinding.tvEmailAlertWarning.visibility = View.VISIBLE
                }
            }
        })
        mBinding.etEmail.addTextChangedListener(mEmailTextWatcher)
    }
    /******************************************************************************************************************/

    /******************************************************************************************************************/
    /** INQUIRY TEXT LISTENER */
    /******************************************************************************************************************/
    /**
     * 문의사항 텍스트 리스너 함수
     */
    private fun registerInquiryTextWatcherListener() {
        mInquiryTextWatcher = KTextWatcher()
        mInquiryTextWatcher.setOnTextWatcherListener(object : KTextWatcher.OnTextWatcherListener {
            override fun afterTextChanged(s: Editable) {
                // 글자수 유효성 검사
                try {
                    val temp = s.toString()
                    // Example: 999 Hangul syllables (1998 bytes) plus a pasted "abc" gives 2001
                    // bytes, so one trailing character is removed, and the nested run sees 2000
                    // and stops. The character removed is the last one in the text, wherever the
                    // cursor is.
                    if (temp.toByteArray(Charset.forName(INQUIRY_WRITE_CHECK_CHARSET_NAME)).size > INQUIRY_WRITE_MAX_BYTE) {
                        // Removes the last character. Editing s here runs this
                        // watcher again, so trimming repeats one character at a time until the
                        // text is within the byte limit.
                        s.delete(s.length - 1, s.length) // 임의에 값 삭제
                    }

                    val check = s.toString()
                    // Emptiness is judged on the encoded bytes, so whitespace counts as content
                    // here, unlike isValid, which rejects blank text.
                    if (check.toByteArray(Charset.forName(INQUIRY_WRITE_CHECK_CHARSET_NAME)).isNotEmpty()) {
                        mBinding.tvInquiryRequired.visibility = View.GONE
                    } else {
                        mBinding.tvInquiryRequired.visibility = View.VISIBLE
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onBeforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // after > count means the edit adds characters; the toast appears only when the
                // text is already at or over the limit before that edit, and afterTextChanged then
                // trims the excess.
                if (after > count && s.toString().toByteArray(Charset.forName(INQUIRY_WRITE_CHECK_CHARSET_NAME)).size >= INQUIRY_WRITE_MAX_BYTE) {
                    Toast.makeText(requireContext(), "별도 안내없이 더 이상 작성 불가", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // This local count shadows the parameter and holds the byte length, so "가a"
                    // shows 3.
                    val count = s.toString().toByteArray(Charset.forName(INQUIRY_WRITE_CHECK_CHARSET_NAME)).size
                    mBinding.tvByteCurrent.text = "$count"
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        })
        mBinding.etInquiry.addTextChangedListener(mInquiryTextWatcher)
    }
    /******************************************************************************************************************/

    /******************************************************************************************************************/
    /** SAMPLE GET SET API */
    /******************************************************************************************************************/
    private fun getRecipientUsername(): String {
        // Stored encrypted as a string resource; handleInquiryRequest decrypts it with AESUtils
        // before use.
        return getString(R.string.EMAIL_RECIPIENT_USERNAME)
    }

    private fun getRecipientPassword(): String {
        return getString(R.string.EMAIL_RECIPIENT_PASSWORD)
    }
    /******************************************************************************************************************/

    /**
     * 디바이스 이름 설정 함수
     */
    private fun setDeviceName() {
        // Shows the model plus the API level, e.g. "<model> (34)" on API 34; this text goes into
        // the mail body.
        mBinding.tvDeviceName.text = (Build.MODEL + " (" + Build.VERSION.SDK_INT + ")")
    }

    /**
     * 앱 이름 설정 함수
     */
    private fun setAppName() {
        // The format is "name (version) " with a trailing space, copied verbatim into the mail
        // body.
        mBinding.tvAppName.text = (CommonUtils.getAppName(requireContext()) + " (" + CommonUtils.getVersionName(requireContext()) + ") ")
    }

    /**
     * 뒤로 가기 버튼 눌렀을 때 처리 함수
     */
    private fun goBack() {
        // Back pops this screen off the back stack.
        findNavController().popBackStack()
    }

    /**
     * 첨부파일 추가 할때 처리 함수
     */
    private fun launchFile() {
        // Opens the multi-pick photo picker limited to images and videos; results arrive in the
        // pickMultipleMedia callback.
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
    }

    /**
     * 첨부파일 biding add
     */
    private fun addViewDynamicAttachment(displayName: String, tempFileNameWithoutExtension: String, extension: String) {
        val attachment = Attachment(requireContext())
        // The tag joins the temp file's stem and the extension, so rows from two picks with the
        // same name still get different tags.
        val tag = tempFileNameWithoutExtension + extension
        attachment.tag = tag
        // The row shows the original name stem plus the extension, not the temp name.
        attachment.mAttachmentName.text = displayName + extension
        attachment.setOnClickListener(object : Attachment.OnClickListener {
            /**
             * 삭제 버튼 누른 경우
             */
            override fun onClickDelete() {
                // Matches on the temp stem, not the shown name, so the right copy is found when
                // two attachments share a display name.
                val file = mAttachments.find { it.nameWithoutExtension == tempFileNameWithoutExtension }
                // The row and the list entry are removed only if the file delete succeeds; a
                // failed delete leaves everything in place.
                if (file?.delete() == true) {
                    val view = mBinding.llDynamicAttachFiles.findViewWithTag<Attachment>(tag)
                    mBinding.llDynamicAttachFiles.removeView(view)
                    mAttachedImageCount--
                    mAttachments.remove(file)

                    // 만약 사용자 조작으로 인해 count가 음수 인 경우는 0로 초기화
                    if (mAttachedImageCount < 0) {
                        mAttachedImageCount = 0
                    }
                }
            }
        })

        // Pins the row to the start, end and top of ll_dynamic_attach_files, using constraints
        // cloned from the row itself.
        ConstraintSet().apply {
            clone(attachment)

            // start
            connect(
                attachment.id,
                ConstraintSet.START,
                R.id.ll_dynamic_attach_files, ConstraintSet.START
            )

            // end
            connect(
                attachment.id,
                ConstraintSet.END,
                R.id.ll_dynamic_attach_files, ConstraintSet.END
            )

            // top
            connect(
                attachment.id,
                ConstraintSet.TOP,
                R.id.ll_dynamic_attach_files, ConstraintSet.TOP
            )

            // finally.
            applyTo(attachment)
        }
        mBinding.llDynamicAttachFiles.addView(attachment)
    }

    /**
     * 문의사항 클릭할때 처리 함수
     */
    private fun handleInquiryRequest() {
        // Both values are decrypted on every tap, before validation runs.
        val logId = getRecipientUsername() // logId 메일 ID
        val decryptedLogId = AESUtils.decrypt(logId)
        val password = getRecipientPassword()
        val decryptedPassword = AESUtils.decrypt(password)

        // If validation fails while the agreement is checked, no dialog appears; only the inline
        // email and inquiry labels show the problem.
        if (isValid()) {
            sendEmail(decryptedLogId, decryptedPassword)
        } else {
            if (!isCheckedAgreement()) {
                // 개인정보 동의 dialog
                showUiPiAgreeDialog()
            }
        }
    }

    /**
     * 문의 사항 요청 유효성 검사 함수
     */
    private fun isValid(): Boolean {
        // The email is checked again here because the watcher only changes labels and stores no
        // result.
        val isEmailValid = mBinding.etEmail.text.toString().let {
            mEmailPattern.matcher(it).matches()
        }

        val isInquiryValid = mBinding.etInquiry.text.toString().let {
            // isBlank rejects whitespace-only text, so "  \n" fails.
            !it.isBlank() && isCheckedAgreement()
        }

        return isEmailValid && isInquiryValid
    }

    /**
     * 개인정보 체크 함수
     */
    private fun isCheckedAgreement(): Boolean {
        return mBinding.cbPiAgree.isChecked
    }

    /**
     * 이미지 파일 함수
     */
    private fun isImageFile(extension: String): Boolean {
        return FILE_EXTENSION_IMAGE.find {
            // Case-insensitive exact match: "JPG" and "Png" pass, "jpeg" does not.
            it.uppercase(Locale.ROOT) == extension.uppercase(Locale.ROOT)
        } != null
    }

    /**
     * 비디오 파일 함수
     */
    private fun isVideoFile(extension: String): Boolean {
        return FILE_EXTENSION_MOVIE.find {
            it.uppercase(Locale.ROOT) == extension.uppercase(Locale.ROOT)
        } != null
    }

    /**
     * The callback gets an empty list on cancel; a non-empty list replaces all current attachments
     * even if items in it are later rejected.
     */
    private val pickMultipleMedia by lazy {
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
            // A cancelled pick keeps the current attachments; a new pick replaces them and
            // deletes their temp copies.
            if (uris.isEmpty()) return@registerForActivityResult
            mBinding.llDynamicAttachFiles.removeAllViews()
            mAttachments.forEach { if (it !in mSendingFiles) it.delete() }
            mAttachments.clear()

            for (uri: Uri in uris) {
                // URIs for which FileUtils returns no path are skipped without notice.
                val path = FileUtils.getPath(requireContext(), uri)
                if (path != null) {
                    val extension = FileUtils.getFileExtension(path)
                    // Example: "/storage/x/cat.png" gives displayName "cat.png".
                    val displayName = if (path.contains("/")) {
                        path.split("/").last()
                    } else {
                        path
                    }

                    val file = File(path)
                    if (file.exists()) {
                        // The size check runs only when the path exists as a File; returning here
                        // ends the loop, so items before it stay attached and later ones are
                        // dropped.
                        if (file.length() > INQUIRY_ATTACHMENT_MAX_BYTE) {
                            // display file size alert and init pick image
                            showUiMovieCapacityDialog()
                            return@registerForActivityResult
                        }
                    }

                    // Any extension outside the two lists is rejected with a dialog, but the loop
                    // goes on with the next URI.
                    if (isImageFile(extension) || isVideoFile(extension)) {
                        // Cuts extension.length characters off the end of the display name to get
                        // the shown stem.
                        val tempFileNameWithoutExtension = displayName.substring(0, displayName.length - extension.length)

                        val temp = makeTempFile(if (tempFileNameWithoutExtension.length < 3) tempFileNameWithoutExtension + "__" else tempFileNameWithoutExtension, ".$extension")
                        // Copies from the content URI, not the path, in 1 KB chunks; use closes
                        // both streams even if a read or write throws.
                        requireContext().contentResolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(temp).use { output ->
                                val buffer = ByteArray(1024)
                                var size: Int
                                // read returns -1 at the end of the stream, which ends the loop.
                                while (input.read(buffer).also { size = it } > 0) {
                                    output.write(buffer, 0, size)
                                }
                            }
                        }

                        if (temp.exists()) {
                            mAttachments.add(temp)

                            if (isImageFile(extension)) {
                                mAttachedImageCount++
                            }
                            // The first argument is the shown stem, the second the temp file's
                            // stem used for the tag and for lookup on delete.
                            addViewDynamicAttachment(tempFileNameWithoutExtension, temp.nameWithoutExtension, extension)
                        }
                    } else {
                        // display unknown file type
                        showUiImageExtensionDialog()
                    }
                }
            }
        }
    }

    /**
     * 임시 파일 이름 생성 함수
     */
    private fun makeTempFile(name: String, extension: String): File {
        // createTempFile puts a unique random part between prefix and suffix, so two picks with
        // the same name do not collide. The prefix must be at least 3 characters, or it throws
        // IllegalArgumentException, so a shorter name is padded.
        return File.createTempFile(name.padEnd(3, '_'), extension, requireContext().cacheDir)
    }

    /**
     * 이메일 전송 함수
     */
    private fun sendEmail(username: String, password: String) {
        val senderName = "[Support]"
        // The body is plain text: the reply address, then the app and device lines between dashes,
        // then the inquiry text; attachments go as files, not in the body.
        val body = buildString {
            val emailContent = mBinding.etEmail.text.toString() + "\n"
            val appNameVersionContent = "APP: " + mBinding.tvAppName.text + "\n"
            val deviceNameVersionContent = "단말기: " + mBinding.tvDeviceName.text + "\n"
            val inquiryContent = mBinding.etInquiry.text.toString() + "\n"

            append("[답변받을 이메일 주소]\n")
            append(emailContent)
            append("-----------------------------------------\n")
            append(appNameVersionContent)
            append(deviceNameVersionContent)
            append("-----------------------------------------\n")
            append(inquiryContent)
            append("\n")
            append("+) 파일첨부\n")
            // 이미지는 추가 안함
        }

        // 1. 이메일 보내기
        // The send reads its own list; the copies it holds are deleted once it ends if the screen
        // no longer holds them.
        val attachments = mAttachments.toList()
        // Marks the snapshot as in use before the coroutine starts, so a destroy or a new pick in
        // between keeps these files.
        mSendingFiles.addAll(attachments)
        // Runs on the IO dispatcher because the send blocks; the scope is not tied to the
        // fragment, so the send goes on after the screen closes.
        CoroutineScope(Dispatchers.IO).launch {
            val sent = EmailUtils.sendEmail(username, password, senderName, body, EMAIL_DESTINATION, attachments) == SMTP_SUCCESS_RETURN_CODE
            withContext(Dispatchers.Main) {
                // Done on Main so that mSendingFiles and mAttachments are changed only on the main
                // thread.
                mSendingFiles.removeAll(attachments)
                // Example: pick A, send, then leave the screen; onDestroyView skips A while it is
                // sending, and here A is no longer in mAttachments, so it is deleted.
                attachments.filter { it !in mAttachments }.forEach { it.delete() }
                // 2-1. 이메일 전송 성공시, 문의사항 접수 Dialog
                if (sent && isAdded) showUiInquiryReceivedDialog()
            }
        }
    }

    /**
     * fragment refresh하는 함수 (문의사항 접수 후)
     */
    private fun refreshParentFragment() {
        val bundle = Bundle()
        bundle.putString("tag", TAG)
        // Passes this fragment's TAG under the key "tag" in the navigation arguments.
        findNavController().navigate(R.id.action_settingCustomerServiceCenterFragment_to_settingFragment, bundle)
    }

    /******************************************************************************************************************/
    /** Alert Dialog */
    /******************************************************************************************************************/

    /**
     * 이미지 확장자 체크 미달인 경우 처리 함수
     */
    private fun showUiImageExtensionDialog() = CommonAlertDialog(requireContext()).apply {
        // Single-button notice with an empty confirm handler, shown for each rejected item during
        // a pick.
        titleText.set(getString(R.string.setting_contact_us_alarm_dialog_title))
        contentText.set(getString(R.string.setting_contact_us_alarm_dialog_content_image_extension))
        confirmText.set(getString(R.string.setting_contact_us_alarm_dialog_confirm))
        cancelBtnVisible.set(false)
        setOnConfirmClick {}
    }.show()

    /**
     * 첨부파일 용량 초과할때 처리 함수
     */
    private fun showUiMovieCapacityDialog() = CommonAlertDialog(requireContext()).apply {
        // Shown when one picked file exceeds 20,971,520 bytes; attachments added earlier in the
        // same pick stay.
        titleText.set(getString(R.string.setting_contact_us_alarm_dialog_title))
        contentText.set(getString(R.string.setting_contact_us_alarm_dialog_content_image_over_capacity))
        confirmText.set(getString(R.string.setting_contact_us_alarm_dialog_confirm))
        cancelBtnVisible.set(false)
        setOnConfirmClick {}
    }.show()

    /**
     * 개인정보 동의 해야할때 처리 함수
     */
    private fun showUiPiAgreeDialog() = CommonAlertDialog(requireContext()).apply {
        // Shown only when sending is blocked and the agreement box is unchecked.
        titleText.set(getString(R.string.setting_contact_us_alarm_dialog_title))
        contentText.set(getString(R.string.setting_contact_us_alarm_dialog_content_pi_agree))
        confirmText.set(getString(R.string.setting_contact_us_alarm_dialog_confirm))
        cancelBtnVisible.set(false)
        setOnConfirmClick {}
    }.show()

    /**
     * 문의사항 접수 완료 함수
     */
    private fun showUiInquiryReceivedDialog() = CommonAlertDialog(requireContext()).apply {
        // Shown only after a 250 reply while the fragment is still added; confirming navigates
        // through refreshParentFragment.
        titleText.set(getString(R.string.setting_contact_us_inquiry_received_dialog_title))
        contentText.set(getString(R.string.setting_contact_us_inquiry_received_dialog_content))
        confirmText.set(getString(R.string.setting_contact_us_inquiry_received_dialog_confirm))
        cancelBtnVisible.set(false)
        setOnConfirmClick { refreshParentFragment() }
    }.show()
    /******************************************************************************************************************/
}
