/*
 * Runs a settings screen where the user writes an inquiry with a reply email address, picks images
 * or videos to attach, and sends it by email. Picking goes through a lazily registered
 * multiple-media result launcher. Each returned URI is resolved to a path by getPath, checked for
 * size and extension, copied into a temp file in the cache directory, recorded in mAttachments and
 * shown as a row in llDynamicAttachFiles. The send button checks the email, the inquiry text and
 * the agreement box. It then builds a plain-text body and starts SendEmailCoroutine on an IO
 * scope, with credentials read from string resources. onAttach registers back handling and forces
 * the launcher's creation, afterViewCreated hides the bottom navigation and wires listeners,
 * onDestroyView deletes the temp copies, and onDetach shows the navigation again.
 */
package kr.co.branetor.kplayer.normal.setting;

import pathjoin.PathJoinerKt;

import clicklistener.IndexedClickListener;

import constraint.LayoutConstraints;

import lazyinit.LazyValue;
import lazyinit.SyncLazyValue;
import lazyinit.UnitResult;

import collection.ArrayUtilsKt;
import collection.CollectionUtilsKt;
import collection.EmptyListHolder;

import backpress.BackPressedCallback;

import inputchange.InquiryTextChangedHandler;

import textwatch.TextWatcherAdapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.media.session.AttachmentClickListener;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.FragmentKt;

import backnav.BackCallback;
import backnav.BackDispatcher;

import textchange.TextChangedHandler;

import fileutil.FilePathUtilsKt;

import texttransform.TextTransformKt;

import resultlaunch.MediaPickRequest;
import resultlaunch.ResultLauncher;

import mediapicker.DefaultMediaTab;
import mediapicker.ImageAndVideoType;
import mediapicker.PickMultipleMediaContract;

import sdkinfo.SdkVersionKt;

import listutil.ListFactoryKt;

import dialog.AlertDialogBuilder;

import mediaresult.PickResultCallback;

import dialogresult.DialogActionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.branetor.kplayer.databinding.FragmentSettingContactUsBinding;
import kr.co.branetor.kplayer.databinding.ViewAttachmentBinding;
import kr.co.branetor.kplayer.utility.KBSPlusUtil;

import textutil.StringPrefixUtilsKt;
import textutil.StringUtilsKt;

import pathcombine.PathBuilderKt;

import coroutine.CoroutineLauncherKt;
import coroutine.DispatcherHolder;

import settingui.AttachmentItemView;
import settingui.BaseFragment;
import settingui.FragmentCompanion;
import settingui.FragmentLambdaWrapper;
import settingui.SendEmailCoroutine;
import settingui.ViewClickListener;

public final class SettingContactUsFragment extends BaseFragment {
    private static final int ATTACHMENT_IMAGE_MAX_COUNT = 3;
    private static final String EMAIL_DESTINATION = "inquiry@app-support.example";
    /**
     * 20971520 is 20 × 1024 × 1024 bytes, i.e. 20 MiB; the pick callback compares each file's
     * length against the same literal value.
     */
    private static final int INQUIRY_ATTACHMENT_MAX_BYTE = 20971520;
    private static final String INQUIRY_WRITE_CHECK_CHARSET_NAME = "KSC5601";
    private static final int INQUIRY_WRITE_MAX_BYTE = 2000;
    private static final int SMTP_SUCCESS_RETURN_CODE = 250;
    /**
     * refreshParentFragment puts this same text under the "tag" key of its navigation bundle.
     */
    public static final String TAG = "SettingContactUsFragment";
    public static final FragmentCompanion Companion = new FragmentCompanion();
    /**
     * isImageFile and isVideoFile compare against these lists without regard to case; a picked
     * file whose extension is in neither list is rejected with a dialog.
     */
    private static final List<String> FILE_EXTENSION_IMAGE = ArrayUtilsKt.listOf(new String[]{"jpg", "gif", "png"});
    private static final List<String> FILE_EXTENSION_MOVIE = ArrayUtilsKt.listOf(new String[]{"mp4", "avi", "mov"});
    /**
     * Back-press handler created in onAttach and added to the activity's dispatcher with this
     * fragment as its lifecycle owner.
     */
    private BackCallback callback;
    private Uri contentUri;
    /**
     * Incremented once for each image the pick callback copies; videos are not counted.
     */
    public int mAttachedImageCount;
    private TextWatcherAdapter mEmailTextWatcher;
    private TextWatcherAdapter mInquiryTextWatcher;
    /**
     * isValid needs a full match (matches(), not find()), so any text around the address makes it
     * invalid.
     */
    public final Pattern mEmailPattern;
    /**
     * Temp copies in the cache directory made by the pick callback; the list is cleared at the
     * start of each pick, and its files are deleted from disk in onDestroyView.
     */
    public final List<File> mAttachments;
    /**
     * Lazy holder for the picker launcher; the launcher is built from launcherFactory on the first
     * getValue, and onAttach forces that read early.
     */
    private final LazyValue pickMultipleMediaLazy;

    /**
     * Only fields are set up here; no launcher is registered until pickMultipleMediaLazy is first
     * read.
     */
    public SettingContactUsFragment() {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        mEmailPattern = pattern;
        mAttachments = new ArrayList<>();
        FragmentLambdaWrapper launcherFactory = new FragmentLambdaWrapper(this, 1);
        pickMultipleMediaLazy = new SyncLazyValue(launcherFactory);
    }

    /**
     * Builds one removable row for an attachment and appends it to llDynamicAttachFiles. The shown
     * text joins displayName and extension, e.g. baseName "clip." plus "mp4" shows "clip.mp4". The
     * view tag joins the temp file's path with the extension, and the row's click listener gets
     * both filePath and that tag.
     */
    private final void addViewDynamicAttachment(String displayName, String filePath, String extension) {
        Context context = requireContext();
        AttachmentItemView attachmentView = new AttachmentItemView(context);
        // Inflating with attachToParent true puts the row layout inside attachmentView, so the
        // binding's views become its children before the setters below store them.
        ViewAttachmentBinding binding = ViewAttachmentBinding.inflate(LayoutInflater.from(attachmentView.getContext()), attachmentView, true);
        attachmentView.setMLayout(binding.layout);
        attachmentView.setMAttachmentX(binding.ivAttachmentX);
        attachmentView.setMAttachmentName(binding.tvAttachment);
        attachmentView.getMAttachmentX().setOnClickListener(new IndexedClickListener(attachmentView, 24));
        TextView mAttachmentName = attachmentView.getMAttachmentName();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the name is drawn at 14dp on one line, with an
        // ellipsis at the end when it is too long.
        mAttachmentName.setTextSize(1, 14.0F);
        mAttachmentName.setTextColor(mAttachmentName.getContext().getColor(2131100579));
        mAttachmentName.setEllipsize(TextUtils.TruncateAt.END);
        mAttachmentName.setMaxLines(1);
        String tag = filePath + extension;
        attachmentView.setTag(tag);
        TextView attachmentNameView = attachmentView.getMAttachmentName();
        String shownName = displayName + extension;
        attachmentNameView.setText(shownName);
        attachmentView.setOnClickListener(new AttachmentClickListener(this, 27, filePath, tag));
        // Constraints are cloned from the row, linked on three sides to one target view id, and
        // applied before the row is added to the container.
        LayoutConstraints constraints = new LayoutConstraints();
        constraints.cloneFrom(attachmentView);
        constraints.connect(attachmentView.getId(), 6, 2131362711, 6);
        constraints.connect(attachmentView.getId(), 7, 2131362711, 7);
        constraints.connect(attachmentView.getId(), 3, 2131362711, 3);
        constraints.applyTo(attachmentView);
        ((FragmentSettingContactUsBinding) getMBinding()).llDynamicAttachFiles.addView(attachmentView);
    }

    private static final void afterViewCreated$lambda$6(SettingContactUsFragment fragment, View view) {
        fragment.launchFile();
    }

    private static final void afterViewCreated$lambda$7(SettingContactUsFragment fragment, View view) {
        fragment.handleInquiryRequest();
    }

    /**
     * Inverts the agreement checkbox from its current state, so each tap on its row flips it once.
     */
    private static final void afterViewCreated$lambda$8(SettingContactUsFragment fragment, View view) {
        ((FragmentSettingContactUsBinding) fragment.getMBinding()).cbPiAgree
                .setChecked(!((FragmentSettingContactUsBinding) fragment.getMBinding()).cbPiAgree.isChecked());
    }

    /**
     * Copies the content behind uri into the app's files directory and returns the path of the
     * copy; the copy goes into a subdirectory named newDirName when that name is not empty. The
     * file name comes from the provider's display-name column. When the query gives no cursor, the
     * method returns null without copying. The data is streamed in 1 KiB chunks, and
     * try-with-resources closes both streams.
     */
    private final String copyFileToInternalStorage(Context context, Uri uri, String newDirName) {
        Cursor cursor = context.getContentResolver()
                .query(uri, new String[]{"_display_name", "_size"}, null, null, null);
        Integer nameIndex = cursor != null ? Integer.valueOf(cursor.getColumnIndex("_display_name")) : null;
        Integer sizeIndex = cursor != null ? Integer.valueOf(cursor.getColumnIndex("_size")) : null;
        if (cursor != null) {
            cursor.moveToFirst();
        }
        // Both indexes are null only when the query gave no cursor; a missing column gives -1, not
        // null, and still enters this branch.
        if (nameIndex != null && sizeIndex != null) {
            File directory;
            if (!newDirName.equals("")) {
                String directoryPath = context.getFilesDir() + "/" + newDirName;
                directory = new File(directoryPath);
                if (!directory.exists()) {
                    // mkdir creates only the last level, whose parent is the files directory
                    // itself.
                    directory.mkdir();
                }
            } else {
                directory = context.getFilesDir();
            }
            String displayName;
            // The cursor is closed in finally, so it is released even if getString throws.
            try {
                displayName = cursor.getString(nameIndex);
            } finally {
                cursor.close();
            }
            // only the last segment of the provider's name is used, so the copy stays inside the directory
            String fileName = displayName != null ? new File(displayName).getName() : null;
            String outputPath = directory + "/" + fileName;
            File outputFile = new File(outputPath);
            try {
                InputStream stream = context.getContentResolver().openInputStream(uri);
                if (stream != null) {
                    try (InputStream input = stream; FileOutputStream output = new FileOutputStream(outputFile)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    }
                }
            } catch (Exception e) {
            }
            return outputFile.getPath();
        }
        return null;
    }

    private final boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * Reads the _data column of the first row that matches selection and selectionArgs, and
     * returns null when the query gives no cursor or no rows. getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider has no _data column. try-with-resources closes the
     * cursor on every path.
     */
    private final String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        ContentResolver contentResolver = context.getContentResolver();
        try (Cursor cursor = contentResolver.query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        }
        return null;
    }

    /**
     * Copies a document into the cache directory under the last segment of its display name and
     * returns that copy's path, or null when the query gives no cursor. Unlike
     * copyFileToInternalStorage it queries every column, because the projection is null.
     */
    private final String getDriveFilePath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        Integer nameIndex = cursor != null ? Integer.valueOf(cursor.getColumnIndex("_display_name")) : null;
        Integer sizeIndex = cursor != null ? Integer.valueOf(cursor.getColumnIndex("_size")) : null;
        if (cursor != null) {
            cursor.moveToFirst();
        }
        if (nameIndex != null && sizeIndex != null) {
            // only the last segment of the provider's name is used, so the copy stays inside the cache directory
            File file;
            try {
                file = new File(context.getCacheDir(), new File(cursor.getString(nameIndex.intValue())).getName());
            } finally {
                cursor.close();
            }
            // The buffer is sized from available(), clamped between 1 KiB and 1 MiB: 0 bytes
            // available gives 1,024, and 5,000,000 gives 1,048,576.
            try (InputStream input = context.getContentResolver().openInputStream(uri);
                 FileOutputStream output = new FileOutputStream(file)) {
                // a zero-length buffer would never reach the end of the stream
                byte[] buffer = new byte[Math.max(Math.min(input != null ? input.available() : 0, 1048576), 1024)];
                while (true) {
                    // A null stream reads as null and ends the loop at once, so the target file is
                    // left empty.
                    Integer read = input != null ? Integer.valueOf(input.read(buffer)) : null;
                    int length = read != null ? read.intValue() : 0;
                    if (read == null || read.intValue() == -1) {
                        break;
                    }
                    output.write(buffer, 0, length);
                }
                if (input != null) {
                    input.close();
                }
                output.close();
            } catch (Exception e) {
            }
            return file.getPath();
        }
        return null;
    }

    /**
     * Delegates to copyFileToInternalStorage with a fixed subdirectory name, which keeps these
     * copies apart from the userfiles copies made in getPath.
     */
    private final String getFilePathForWhatsApp(Context context, Uri uri) {
        return copyFileToInternalStorage(context, uri, "whatsapp");
    }

    /**
     * Turns the parts of an external-storage document id into an absolute path. pathData[0] is the
     * volume and pathData[1] the path inside it, so the array is read at two indexes. For the
     * "primary" volume, e.g. id "primary:DCIM/a.jpg", the root from
     * Environment.getExternalStorageDirectory is tried first. Next come the roots named by the
     * SECONDARY_STORAGE and EXTERNAL_STORAGE environment variables, and the first candidate that
     * exists is returned.
     */
    private final String getPathFromExtSD(String[] pathData) {
        String relativePath = PathJoinerKt.join("/", pathData[1]);
        if ("primary".equalsIgnoreCase(pathData[0])) {
            String fullPath = Environment.getExternalStorageDirectory() + relativePath;
            if (fileExists(fullPath)) {
                return fullPath;
            }
        }
        // An unset variable leaves its candidate empty, and the next variable is tried.
        String[] storageVariables = {"SECONDARY_STORAGE", "EXTERNAL_STORAGE"};
        for (String storageVariable : storageVariables) {
            String candidate = "";
            String storageRoot = System.getenv(storageVariable);
            if (storageRoot != null) {
                String combined = PathBuilderKt.combine(storageRoot, relativePath);
                if (combined != null) {
                    candidate = combined;
                }
            }
            if (fileExists(candidate)) {
                return candidate;
            }
        }
        // When no candidate exists, the EXTERNAL_STORAGE-based path is returned without an
        // existence check, or an empty string when that variable is unset.
        String fullPath = "";
        String externalStorage = System.getenv("EXTERNAL_STORAGE");
        if (externalStorage != null) {
            String combined = PathBuilderKt.combine(externalStorage, relativePath);
            if (combined != null) {
                fullPath = combined;
            }
        }
        return fullPath;
    }

    private final ResultLauncher getPickMultipleMedia() {
        return (ResultLauncher) pickMultipleMediaLazy.getValue();
    }

    /**
     * These are raw resource values; handleInquiryRequest passes both through
     * TextTransformKt.transform before sendEmail receives them.
     */
    private final String getRecipientPassword() {
        String string = getString(2132017152);
        return string;
    }

    private final String getRecipientUsername() {
        String string = getString(2132017153);
        return string;
    }

    /**
     * Navigates to a fixed destination id with no arguments; refreshParentFragment uses the same
     * id and adds a bundle.
     */
    public final void goBack() {
        FragmentKt.findNavController(this).navigate(2131363212);
    }

    /**
     * Static bridge to a dialog-result lambda that only returns UnitResult.INSTANCE.
     */
    public static UnitResult imageExtensionDialogResult() {
        return showUiImageExtensionDialog$lambda$16$lambda$15();
    }

    /**
     * Sends only when isValid passes. If validation fails while the agreement box is unchecked,
     * the agreement dialog is shown. If only the email or the inquiry text fails, nothing is shown
     * from here.
     */
    private final void handleInquiryRequest() {
        String username = TextTransformKt.transform(getRecipientUsername());
        String password = TextTransformKt.transform(getRecipientPassword());
        if (isValid()) {
            sendEmail(username, password);
        } else if (!isCheckedAgreement()) {
            showUiPiAgreeDialog();
        }
    }

    public static void onInquiryClicked(SettingContactUsFragment fragment, View view) {
        afterViewCreated$lambda$7(fragment, view);
    }

    private final boolean isCheckedAgreement() {
        return ((FragmentSettingContactUsBinding) getMBinding()).cbPiAgree.isChecked();
    }

    /**
     * Matches the two document-storage authorities whose files getPath hands to getDriveFilePath.
     */
    private final boolean isGoogleDriveUri(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority())
                || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }

    /**
     * Both sides are uppercased with Locale.ROOT, so "JPG" matches "jpg" whatever the device
     * language. In a Turkish locale, for example, "gif" would otherwise become "GİF".
     */
    private final boolean isImageFile(String extension) {
        for (String imageExtension : FILE_EXTENSION_IMAGE) {
            Locale locale = Locale.ROOT;
            String upperExtension = extension.toUpperCase(locale);
            String upperImageExtension = imageExtension.toUpperCase(locale);
            if (upperExtension.equals(upperImageExtension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All three must hold: the email fully matches the platform address pattern, the inquiry is
     * not blank, and the agreement box is checked.
     */
    private final boolean isValid() {
        String email = ((FragmentSettingContactUsBinding) getMBinding()).etEmail.getText().toString();
        String inquiry = ((FragmentSettingContactUsBinding) getMBinding()).etInquiry.getText().toString();
        return mEmailPattern.matcher(email).matches() && !StringUtilsKt.isBlank(inquiry) && isCheckedAgreement();
    }

    /**
     * Same case-insensitive Locale.ROOT comparison as isImageFile, against the movie extension
     * list.
     */
    private final boolean isVideoFile(String extension) {
        for (String movieExtension : FILE_EXTENSION_MOVIE) {
            Locale locale = Locale.ROOT;
            String upperExtension = extension.toUpperCase(locale);
            String upperMovieExtension = movieExtension.toUpperCase(locale);
            if (upperExtension.equals(upperMovieExtension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getPath copies files with this authority into their own subdirectory of the files directory.
     */
    private final boolean isWhatsAppFile(Uri uri) {
        return "com.whatsapp.provider.media".equals(uri.getAuthority());
    }

    /**
     * Static bridge for the inquiry-received dialog result; unlike the other dialog results, it
     * navigates away through refreshParentFragment.
     */
    public static UnitResult inquiryReceivedDialogResult(SettingContactUsFragment fragment) {
        return showUiInquiryReceivedDialog$lambda$22$lambda$21(fragment);
    }

    /**
     * Static bridge that registers the picker launcher with a PickResultCallback bound to this
     * fragment.
     */
    public static ResultLauncher registerPickMultipleMedia(SettingContactUsFragment fragment) {
        return pickMultipleMedia_delegate$lambda$5(fragment);
    }

    public static UnitResult movieCapacityDialogResult() {
        return showUiMovieCapacityDialog$lambda$18$lambda$17();
    }

    /**
     * Opens the system picker for images and videos. On API 33 and above, or API 30 and above with
     * SDK extension version 2 or higher, maxItems is MediaStore.getPickImagesMaxLimit(). Otherwise
     * it is Integer.MAX_VALUE. The picked URIs go to the callback given when the launcher was
     * registered.
     */
    private final void launchFile() {
        ImageAndVideoType imageAndVideo = ImageAndVideoType.INSTANCE;
        ResultLauncher pickMultipleMedia = getPickMultipleMedia();
        int sdkInt = Build.VERSION.SDK_INT;
        int maxItems = sdkInt >= 33 || sdkInt >= 30 && SdkVersionKt.sdkExtensionVersion() >= 2 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
        DefaultMediaTab defaultTab = DefaultMediaTab.INSTANCE;
        if (sdkInt >= 33 || sdkInt >= 30 && SdkVersionKt.sdkExtensionVersion() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        MediaPickRequest request = new MediaPickRequest();
        request.mediaType = imageAndVideo;
        if (sdkInt >= 33 || sdkInt >= 30 && SdkVersionKt.sdkExtensionVersion() >= 2) {
            MediaStore.getPickImagesMaxLimit();
        }
        request.mediaType = imageAndVideo;
        request.maxItems = maxItems;
        request.defaultTab = defaultTab;
        pickMultipleMedia.launch(request);
    }

    public static void onPiAgreeRowClicked(SettingContactUsFragment fragment, View view) {
        afterViewCreated$lambda$8(fragment, view);
    }

    private final File makeTempFile(String prefix, String suffix) throws IOException {
        // The copy is placed in the cache directory, and File.createTempFile adds a random part
        // between prefix and suffix. It needs a prefix of three characters, so a shorter one is padded.
        return File.createTempFile(prefix.length() < 3 ? (prefix + "___").substring(0, 3) : prefix, suffix, requireContext().getCacheDir());
    }

    public static void onMediaPicked(SettingContactUsFragment fragment, List uris) {
        pickMultipleMedia_delegate$lambda$5$lambda$4(fragment, uris);
    }

    public static void onAttachClicked(SettingContactUsFragment fragment, View view) {
        afterViewCreated$lambda$6(fragment, view);
    }

    public static UnitResult piAgreeDialogResult() {
        return showUiPiAgreeDialog$lambda$20$lambda$19();
    }

    /**
     * Called once through the lazy holder; it ties the multiple-media contract to a
     * PickResultCallback for this fragment.
     */
    private static final ResultLauncher pickMultipleMedia_delegate$lambda$5(SettingContactUsFragment fragment) {
        return fragment.registerForActivityResult(new PickMultipleMediaContract(0), new PickResultCallback(fragment, 1));
    }

    /**
     * Rebuilds the attachment set from the picked URIs. The rows and mAttachments are cleared
     * first, so each pick replaces the earlier set instead of adding to it. For each URI with a
     * resolvable path, the method checks size, then extension. It then copies the content into a
     * cache temp file and records and shows that file.
     */
    private static final void pickMultipleMedia_delegate$lambda$5$lambda$4(SettingContactUsFragment fragment, List uris) {
        try {
            ((FragmentSettingContactUsBinding) fragment.getMBinding()).llDynamicAttachFiles.removeAllViews();
            fragment.mAttachments.clear();
            for (Uri uri : (List<Uri>) uris) {
                Context context = fragment.requireContext();
                String path = fragment.getPath(context, uri);
                if (path != null) {
                    String fileExtension = fragment.getFileExtension(path);
                    String fileName;
                    // Example: path "/storage/emulated/0/DCIM/clip.mp4" gives fileName "clip.mp4"
                    // and fileExtension "mp4".
                    if (StringUtilsKt.contains(path, "/", false)) {
                        fileName = (String) CollectionUtilsKt.last(StringUtilsKt.split(path, new String[]{"/"}));
                    } else {
                        fileName = path;
                    }
                    File file = new File(path);
                    // Only a file that exists at the resolved path is measured. One over 20 MiB
                    // shows the capacity dialog and leaves the whole method, so later URIs are
                    // skipped while earlier ones stay attached.
                    if (file.exists() && file.length() > 20971520L) {
                        fragment.showUiMovieCapacityDialog();
                        return;
                    }
                    // A file in neither extension list shows the extension dialog, and the loop
                    // moves on to the next URI.
                    if (!fragment.isImageFile(fileExtension) && !fragment.isVideoFile(fileExtension)) {
                        fragment.showUiImageExtensionDialog();
                        continue;
                    }
                    // baseName keeps the trailing dot: "clip.mp4" minus "mp4" is "clip.". A base
                    // under three characters gets "__" appended, e.g. "a." becomes "a.__", so it
                    // already meets makeTempFile's three-character prefix rule.
                    String baseName = fileName.substring(0, fileName.length() - fileExtension.length());
                    File tempFile = fragment.makeTempFile(baseName.length() < 3 ? baseName + "__" : baseName, "." + fileExtension);
                    // The data is read again from the URI, not from the resolved path. The copy
                    // stops at the first read that returns 0 or -1.
                    InputStream stream = fragment.requireContext().getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        try (InputStream input = stream; OutputStream output = new FileOutputStream(tempFile)) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                        }
                    }
                    // The row shows baseName plus extension (e.g. "clip.mp4"), while its tag and
                    // click data point at the temp copy's path.
                    if (tempFile != null && tempFile.exists()) {
                        fragment.mAttachments.add(tempFile);
                        if (fragment.isImageFile(fileExtension)) {
                            fragment.mAttachedImageCount++;
                        }
                        fragment.addViewDynamicAttachment(baseName, FilePathUtilsKt.getFilePath(tempFile), fileExtension);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from makeTempFile or the streams, leaves the
            // result callback unchanged and unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Navigates to the same destination as goBack with a bundle whose "tag" entry holds the same
     * text as TAG. It runs when the inquiry-received dialog is confirmed.
     */
    private final void refreshParentFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("tag", "SettingContactUsFragment");
        FragmentKt.findNavController(this).navigate(2131363212, bundle);
    }

    /**
     * Creates the email watcher, keeps it in a field, and adds it to etEmail; its change handler
     * is a TextChangedHandler bound to this fragment.
     */
    private final void registerEmailTextWatcherListener() {
        this.mEmailTextWatcher = new TextWatcherAdapter();
        this.mEmailTextWatcher.onTextChanged = new TextChangedHandler(this, 22);
        TextView etEmail = ((FragmentSettingContactUsBinding) getMBinding()).etEmail;
        etEmail.addTextChangedListener(this.mEmailTextWatcher);
    }

    /**
     * Same setup as the email watcher, but for etInquiry with an InquiryTextChangedHandler.
     */
    private final void registerInquiryTextWatcherListener() {
        this.mInquiryTextWatcher = new TextWatcherAdapter();
        this.mInquiryTextWatcher.onTextChanged = new InquiryTextChangedHandler(this, 23);
        TextView etInquiry = ((FragmentSettingContactUsBinding) getMBinding()).etInquiry;
        etInquiry.addTextChangedListener(this.mInquiryTextWatcher);
    }

    /**
     * Shows the progress bar, builds a plain-text body, and starts SendEmailCoroutine on a scope
     * using the IO dispatcher, so the send work runs off the main thread. The body holds a label
     * line and the reply address, then a dashed separator, then the app and device lines copied
     * from the two header TextViews. After a second separator come the inquiry text and a closing
     * attachments label, with each part ending in a newline.
     */
    private final void sendEmail(String username, String password) {
        ((FragmentSettingContactUsBinding) getMBinding()).progressBar.setVisibility(View.VISIBLE);
        String replyAddress = ((FragmentSettingContactUsBinding) getMBinding()).etEmail.getText().toString() + "\n";
        String appLine = "APP: " + ((FragmentSettingContactUsBinding) getMBinding()).tvAppName.getText() + "\n";
        String deviceLine = "\ub2e8\ub9d0\uae30: " + ((FragmentSettingContactUsBinding) getMBinding()).tvDeviceName.getText()
                + "\n";
        String inquiry = ((FragmentSettingContactUsBinding) getMBinding()).etInquiry.getText() + "\n";
        String body = "[\ub2f5\ubcc0\ubc1b\uc744 \uc774\uba54\uc77c \uc8fc\uc18c]\n" + replyAddress
                + "-----------------------------------------\n" + appLine + deviceLine
                + "-----------------------------------------\n" + inquiry + "\n+) \ud30c\uc77c\ucca8\ubd80\n";
        CoroutineLauncherKt.launch(CoroutineLauncherKt.createScope(DispatcherHolder.IO), null, new SendEmailCoroutine(username, password, body, this, null), 3);
    }

    /**
     * Shows the app name followed by the version in parentheses, e.g. name "Player" and version
     * "1.2.0" give "Player (1.2.0) " with a trailing space.
     */
    private final void setAppName() {
        TextView tvAppName = ((FragmentSettingContactUsBinding) getMBinding()).tvAppName;
        KBSPlusUtil util = KBSPlusUtil.INSTANCE;
        Context context = requireContext();
        String appName = util.getAppName(context);
        Context versionContext = requireContext();
        String version = " (" + util.getVersionName(versionContext) + ") ";
        String appText = appName + version;
        tvAppName.setText(appText);
    }

    /**
     * Example: model "ModelA" on API 34 shows "ModelA (34)"; sendEmail later copies this text into
     * the body.
     */
    private final void setDeviceName() {
        TextView tvDeviceName = ((FragmentSettingContactUsBinding) getMBinding()).tvDeviceName;
        String model = Build.MODEL;
        String sdkVersion = " (" + Build.VERSION.SDK_INT + ")";
        String deviceText = model + sdkVersion;
        tvDeviceName.setText(deviceText);
    }

    /**
     * A non-cancelable alert, so it closes only through its positive button. It shares title and
     * button text with the capacity and agreement dialogs and differs only in message and result
     * listener.
     */
    private final void showUiImageExtensionDialog() {
        Context context = requireContext();
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.title.set(getString(2132017769));
        dialog.message.set(getString(2132017766));
        dialog.positiveButton.set(getString(2132017765));
        dialog.cancelable.set(false);
        dialog.result = new DialogActionListener(13);
        dialog.show();
    }

    private static final UnitResult showUiImageExtensionDialog$lambda$16$lambda$15() {
        return UnitResult.INSTANCE;
    }

    /**
     * Built like the other alerts, but its result is a FragmentLambdaWrapper bound to this
     * fragment, while the others use a DialogActionListener that takes no fragment.
     */
    public final void showUiInquiryReceivedDialog() {
        Context context = requireContext();
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.title.set(getString(2132017773));
        dialog.message.set(getString(2132017772));
        dialog.positiveButton.set(getString(2132017771));
        dialog.cancelable.set(false);
        dialog.result = new FragmentLambdaWrapper(this, 0);
        dialog.show();
    }

    /**
     * On confirmation, it leaves this screen with the tag argument and then returns the unit
     * value.
     */
    private static final UnitResult showUiInquiryReceivedDialog$lambda$22$lambda$21(SettingContactUsFragment fragment) {
        fragment.refreshParentFragment();
        return UnitResult.INSTANCE;
    }

    /**
     * Shown by the pick callback when a picked file is larger than 20 MiB; it uses the capacity
     * message.
     */
    private final void showUiMovieCapacityDialog() {
        Context context = requireContext();
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.title.set(getString(2132017769));
        dialog.message.set(getString(2132017767));
        dialog.positiveButton.set(getString(2132017765));
        dialog.cancelable.set(false);
        dialog.result = new DialogActionListener(11);
        dialog.show();
    }

    private static final UnitResult showUiMovieCapacityDialog$lambda$18$lambda$17() {
        return UnitResult.INSTANCE;
    }

    /**
     * Shown by handleInquiryRequest when validation fails with the agreement box unchecked.
     */
    private final void showUiPiAgreeDialog() {
        Context context = requireContext();
        AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.title.set(getString(2132017769));
        dialog.message.set(getString(2132017768));
        dialog.positiveButton.set(getString(2132017765));
        dialog.cancelable.set(false);
        dialog.result = new DialogActionListener(12);
        dialog.show();
    }

    private static final UnitResult showUiPiAgreeDialog$lambda$20$lambda$19() {
        return UnitResult.INSTANCE;
    }

    /**
     * Runs once the binding exists. It hides the bottom navigation, which onDetach restores, and
     * fills the app and device lines that sendEmail reads later. It then wires the find-files,
     * send and agreement-row clicks and registers both text watchers.
     */
    @Override
    public void afterViewCreated() {
        hideBottomNavigationUi();
        setAppName();
        setDeviceName();
        ((FragmentSettingContactUsBinding) getMBinding()).tvFindFiles.setOnClickListener(new ViewClickListener(this, 0));
        ((FragmentSettingContactUsBinding) getMBinding()).tvInquiryRequest.setOnClickListener(new ViewClickListener(this, 1));
        ((FragmentSettingContactUsBinding) getMBinding()).clPiAgree.setOnClickListener(new ViewClickListener(this, 2));
        registerEmailTextWatcherListener();
        registerInquiryTextWatcherListener();
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot. Any exception
     * also yields the empty string. Example: "/a/b/clip.MP4" gives "MP4", kept in its original
     * case.
     */
    public final String getFileExtension(String filePath) {
        String extension = "";
        try {
            int dotIndex = StringUtilsKt.lastIndexOf(6, filePath, ".");
            if (dotIndex != -1) {
                String afterDot = filePath.substring(1 + dotIndex, filePath.length());
                extension = afterDot;
            }
        } catch (Exception e) {
        }
        return extension;
    }

    /**
     * Resolves a picked URI to a local file path by its authority, in this order: external-storage
     * documents, downloads documents, media documents, the two drive authorities, the single
     * media-provider authority, any other content URI, and finally file URIs. Some branches copy
     * the content into app storage and return the copy's path, while others return a path on
     * shared storage. It returns null when no branch applies.
     */
    @SuppressLint({"NewApi", "ObsoleteSdkInt"})
    public final String getPath(Context context, Uri uri) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean isExternalStorage = "com.android.externalstorage.documents".equals(uri.getAuthority());
        List documentParts = EmptyListHolder.EMPTY;
        if (isExternalStorage) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // split the document id on ':' and drop trailing empty parts
            Pattern pattern = Pattern.compile(":");
            Matcher matcher = pattern.matcher(documentId);
            List parts;
            // Example: "primary:DCIM/a.jpg" splits into ["primary", "DCIM/a.jpg"], while
            // "primary:" splits into ["primary", ""], whose trailing empty part is then dropped.
            if (!matcher.find()) {
                parts = ListFactoryKt.listOf(documentId.toString());
            } else {
                ArrayList<String> pieces = new ArrayList<>(10);
                int start = 0;
                do {
                    pieces.add(documentId.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(documentId.subSequence(start, documentId.length()).toString());
                parts = pieces;
            }
            // Scanning from the end, the first non-empty part sets how many parts to keep; if
            // every part is empty, documentParts stays the empty list.
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        documentParts = CollectionUtilsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String pathFromExtSD = getPathFromExtSD((String[]) ((Collection) documentParts).toArray(new String[0]));
            return pathFromExtSD != "" ? pathFromExtSD : null;
        }
        // The display name is tried first. It gives a path in the Download folder of primary
        // external storage, returned without checking that the file exists.
        if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String displayName = cursor.getString(0);
                    // only the last segment of the provider's name is used, so the path stays inside the download directory
                    String fileName = displayName != null ? new File(displayName).getName() : null;
                    String downloadPath = Environment.getExternalStorageDirectory() + "/Download/" + fileName;
                    if (!TextUtils.isEmpty(downloadPath)) {
                        return downloadPath;
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached when the query gives no row. A "raw:" id already holds a path, e.g.
            // "raw:/storage/emulated/0/Download/a.jpg" gives "/storage/emulated/0/Download/a.jpg".
            String documentId = DocumentsContract.getDocumentId(uri);
            if (!TextUtils.isEmpty(documentId)) {
                if (StringPrefixUtilsKt.startsWith(documentId, "raw:", false)) {
                    Pattern pattern = Pattern.compile("raw:");
                    String rawPath = pattern.matcher(documentId).replaceFirst("");
                    return rawPath;
                }
                String contentUriPrefix = (new String[]{"content://downloads/public_downloads", "content://downloads/my_downloads"})[0];
                String dataColumn;
                try {
                    Uri downloadsUri = Uri.parse(contentUriPrefix);
                    Long id = Long.valueOf(documentId);
                    Uri itemUri = ContentUris.withAppendedId(downloadsUri, id.longValue());
                    dataColumn = getDataColumn(context, itemUri, null, null);
                } catch (NumberFormatException e) {
                    String path = uri.getPath();
                    Pattern pattern = Pattern.compile("^/document/raw:");
                    String withoutDocumentPrefix = pattern.matcher(path).replaceFirst("");
                    Pattern rawPattern = Pattern.compile("^raw:");
                    dataColumn = rawPattern.matcher(withoutDocumentPrefix).replaceFirst("");
                }
                return dataColumn;
            }
        }
        // The type part of the id picks the MediaStore collection and the second part is the row
        // id. For example, "image:42" reads _data from the Images collection where _id is 42, and
        // an unknown type leaves mediaUri null.
        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // split the document id on ':' and drop trailing empty parts
            Pattern pattern = Pattern.compile(":");
            Matcher matcher = pattern.matcher(documentId);
            List parts;
            if (!matcher.find()) {
                parts = ListFactoryKt.listOf(documentId.toString());
            } else {
                ArrayList<String> pieces = new ArrayList<>(10);
                int start = 0;
                do {
                    pieces.add(documentId.subSequence(start, matcher.start()).toString());
                    start = matcher.end();
                } while (matcher.find());
                pieces.add(documentId.subSequence(start, documentId.length()).toString());
                parts = pieces;
            }
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        documentParts = CollectionUtilsKt.take((Iterable) parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] split = (String[]) ((Collection) documentParts).toArray(new String[0]);
            String type = split[0];
            Uri mediaUri;
            switch (type) {
                case "video":
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "image":
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    break;
                case "audio":
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    break;
                default:
                    mediaUri = null;
                    break;
            }
            return getDataColumn(context, mediaUri, "_id=?", new String[]{split[1]});
        }
        if (isGoogleDriveUri(uri)) {
            return getDriveFilePath(context, uri);
        }
        if (isWhatsAppFile(uri)) {
            return getFilePathForWhatsApp(context, uri);
        }
        // For other content URIs, the photos-content authority returns its last path segment as
        // the path. From API 29 on, the content is copied into a userfiles subdirectory of the
        // files directory instead of being read from the _data column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                return uri.getLastPathSegment();
            }
            if (isGoogleDriveUri(uri)) {
                return getDriveFilePath(context, uri);
            }
            return sdkInt >= 29 ? copyFileToInternalStorage(context, uri, "userfiles")
                    : getDataColumn(context, uri, null, null);
        }
        // A file URI already carries its path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Adds the back callback with this fragment as owner, then reads the lazy launcher so
     * registerForActivityResult runs during attach. AndroidX requires that registration before the
     * fragment is started, so creating it on the first attach-button click would be too late.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.callback = new BackPressedCallback(this, 18);
        BackDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        onBackPressedDispatcher.addCallback(this, this.callback);
        getPickMultipleMedia();
    }

    /**
     * Removes the attachment rows and deletes each temp copy from the cache directory, so the
     * copies do not outlive the view. The list is cleared afterwards so that no File object for a
     * deleted copy remains in it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((FragmentSettingContactUsBinding) getMBinding()).llDynamicAttachFiles.removeAllViews();
        for (File file : mAttachments) {
            file.delete();
        }
        mAttachments.clear();
    }

    /**
     * Restores the bottom navigation that afterViewCreated hid.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        showBottomNavigationUi();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through generic erasure the cast does nothing, so the original throwable propagates as
        // it is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
