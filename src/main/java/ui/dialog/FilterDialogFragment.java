/*
 * Shows one of two selection dialogs, picked by the integer passed to the constructor: type 0
 * inflates a region list, and any other value inflates a genre list. onCreateView inflates the
 * matching data-binding layout, clears the window background and shows the entry whose key equals
 * selectedOption in bold white. It also gives each entry a fixed accessibility label and attaches
 * a numbered click listener to each entry and to the close icon. onStart then stretches the
 * dialog's parent container to full height and posts a follow-up task on the root view, and
 * onDestroyView releases the binding. The caller must assign extraData and selectedOption on the
 * instance before it is shown; without extraData, onCreate dismisses the dialog at once.
 */
package ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import c9.BaseDialogFragment;
import kr.co.branetor.kplayer.R;
import kr.co.branetor.kplayer.databinding.DialogGenreSelectBinding;
import kr.co.branetor.kplayer.databinding.DialogSearchLocalBinding;
import m9.ViewPostTask;

/**
 * Every lifecycle override here branches on dialogType, so the two layouts share one class and one
 * set of fields. The binding is cast to DialogSearchLocalBinding or DialogGenreSelectBinding
 * according to the same test, so the type must not change between onCreateView and later callbacks
 * (it is final, which guarantees this).
 */
public final class FilterDialogFragment extends BaseDialogFragment {
    /**
     * Selects the layout: 0 means the region dialog, and every other value, negative ones
     * included, falls to the genre branches. Fixed at construction; the no-argument constructor
     * gives 0.
     */
    public final int dialogType;
    /**
     * Holds the inflated layout from onCreateView until onDestroyView sets it back to null. Its
     * runtime class depends on dialogType, so reads elsewhere must cast to the matching binding
     * type.
     */
    public ViewDataBinding binding;
    /**
     * Never assigned in this class; the code that opens the dialog sets it. onCreate treats null
     * here as a signal to dismiss, so it has to be set before the fragment is added. Its value is
     * otherwise only passed along through the click listeners, which receive this fragment.
     */
    public Object extraData;
    /**
     * Key of the entry to highlight, compared case-sensitively against the string labels in
     * onCreateView. The region keys are upper-case (for example "BUSAN") and the genre keys
     * lower-case (for example "drama"), so "busan" highlights nothing. It must be non-null by
     * onCreateView, because a Java switch on a null String throws NullPointerException.
     */
    public String selectedOption;

    /**
     * Stores only the type; extraData and selectedOption stay null until the caller assigns them.
     */
    public FilterDialogFragment(int i) {
        this.dialogType = i;
    }

    /**
     * The system re-creates the dialog through this one (rotation, process restore). The caller's
     * listener (extraData) is not restored, so onCreate dismisses such a dialog and no type is
     * needed.
     */
    public FilterDialogFragment() {
        // Delegating with 0 means a re-created instance would build the region layout if it were
        // not dismissed first in onCreate.
        this(0);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // extraData is a plain field with no saved-state handling, so it is null for any instance
        // the framework re-creates. Dismissing with state loss allowed avoids an
        // IllegalStateException when this runs after the host has saved its state. The super call
        // still runs first, so the fragment is fully created before it is removed.
        if (this.extraData == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onDestroyView() {
        // Both branches do the same work: the base class tears down the view, then the binding
        // reference is cleared. Without clearing it, the fragment would keep the destroyed view
        // tree reachable until the fragment itself is collected.
        switch (this.dialogType) {
            case 0:
                super.onDestroyView();
                this.binding = null;
                return;
            default:
                super.onDestroyView();
                this.binding = null;
                return;
        }
    }

    @Override
    public final void onStart() {
        // Runs after onCreateView, so requireView() does not throw here for a dialog that actually
        // has a view. Both branches differ only in the second argument given to ViewPostTask: 1
        // for the region dialog and 2 for the genre dialog.
        switch (this.dialogType) {
            case 0:
                // The super call comes first because the base onStart shows the dialog window,
                // which attaches the view to its parent; the parent lookup below depends on that.
                super.onStart();
                ViewParent parent = requireView().getParent();
                // The parent is only used if it is a ViewGroup, because only ViewGroup parents
                // have the layout params adjusted here; any other parent leaves the height
                // untouched and skips the posted task.
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the container wrapping the
                    // dialog content fills its own parent vertically. The params object is changed
                    // in place, with no requestLayout call here.
                    viewGroup.getLayoutParams().height = -1;
                    View view = getView();
                    // Posting defers the task until the view's message queue next runs, after the
                    // height change above has had a chance to be laid out. getView() returns the
                    // same view that requireView() just confirmed, so it is not null at this
                    // point.
                    view.post(new ViewPostTask(view, 1));
                    return;
                }
                return;
            // Same steps as the region branch, applied to the genre dialog; only the ViewPostTask
            // argument (2) differs.
            default:
                super.onStart();
                ViewParent parent2 = requireView().getParent();
                ViewGroup viewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                if (viewGroup2 != null) {
                    viewGroup2.getLayoutParams().height = -1;
                    View view2 = getView();
                    view2.post(new ViewPostTask(view2, 2));
                    return;
                }
                return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Type 0 builds the region picker; every other type builds the genre picker. Each branch
        // returns the root of its own binding, or null if inflation produced no binding.
        switch (this.dialogType) {
            case 0: {
                // attachToParent is false because the dialog machinery adds the returned view
                // itself; attaching here as well would add it twice.
                this.binding = DialogSearchLocalBinding.inflate(inflater, container, false);
                // getDialog() is null when the fragment is hosted as an ordinary view instead of
                // as a dialog, hence the guards before touching the window.
                Dialog dialog = getDialog();
                Window window;
                // A transparent window background removes the default dialog frame, so only the
                // layout's own drawing shows around the content.
                if (dialog != null && (window = dialog.getWindow()) != null) {
                    window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                TextView textView;
                // Exactly one region entry at most is highlighted: eleven keys map one-to-one to
                // the eleven region text views. For example "JEJU" turns tvSearchOptionJeju bold
                // white while the rest keep the colours set in the layout.
                String str = this.selectedOption;
                // Highlight the currently selected region
                switch (str) {
                    // Each case repeats the same two steps on one text view: set the text colour
                    // to R.color.white, then reapply the current typeface with style 1
                    // (Typeface.BOLD). Passing the existing typeface keeps the font family and
                    // only changes the style. The binding is re-read and null-checked before each
                    // step, so a missing view only skips that step.
                    case "DAEJEON": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionDaejeon) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionDaejeon) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "JEONJU": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionJeonju) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionJeonju) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "CHANGWON": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionChangwon) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionChangwon) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "CHEONGJU": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionCheongju) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionCheongju) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    // "ALL" is the only key whose view name does not follow the key spelling: it
                    // maps to tvSearchOptionAllLocal.
                    case "ALL": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionAllLocal) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionAllLocal) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "JEJU": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionJeju) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionJeju) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "BUSAN": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionBusan) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionBusan) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "DAEGU": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionDaegu) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionDaegu) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "ULSAN": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionUlsan) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionUlsan) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "CHUNCHEON": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionChuncheon) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionChuncheon) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "GWANGJU": {
                        DialogSearchLocalBinding dialogSearchLocalBinding = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding != null && (textView = dialogSearchLocalBinding.tvSearchOptionGwangju) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogSearchLocalBinding dialogSearchLocalBinding2 = (DialogSearchLocalBinding) this.binding;
                        if (dialogSearchLocalBinding2 != null && (textView = dialogSearchLocalBinding2.tvSearchOptionGwangju) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    // Any key not listed, including an empty string or a lower-case region name,
                    // leaves every entry in its layout style.
                    default:
                        break;
                }
                View view;
                // Every region entry gets a fixed content description, read by accessibility
                // services in place of, or in addition to, the visible text. This runs regardless
                // of which entry is highlighted.
                DialogSearchLocalBinding searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionAllLocal) != null) {
                    view.setContentDescription("\uc9c0\uc5ed\uad6d \uc804\uccb4");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionBusan) != null) {
                    view.setContentDescription("\ubd80\uc0b0");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionChangwon) != null) {
                    view.setContentDescription("\ucc3d\uc6d0");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionDaegu) != null) {
                    view.setContentDescription("\ub300\uad6c");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionGwangju) != null) {
                    view.setContentDescription("\uad11\uc8fc");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionJeonju) != null) {
                    view.setContentDescription("\uc804\uc8fc");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionDaejeon) != null) {
                    view.setContentDescription("\ub300\uc804");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionCheongju) != null) {
                    view.setContentDescription("\uccad\uc8fc");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionChuncheon) != null) {
                    view.setContentDescription("\ucd98\ucc9c");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionJeju) != null) {
                    view.setContentDescription("\uc81c\uc8fc");
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionUlsan) != null) {
                    view.setContentDescription("\uc6b8\uc0b0");
                }
                // Click listeners are numbered per view, and the number is all that distinguishes
                // them: close icon 0, Cheongju 1, Chuncheon 2, Jeju 3, Ulsan 4, all regions 5,
                // Busan 6, Changwon 7, Daegu 8, Gwangju 9, Jeonju 10, Daejeon 11. Every listener
                // also receives this fragment, so it can read extraData or dismiss the dialog.
                // Renumbering a view here changes which action its tap runs.
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.ivSearchClose) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 0));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionAllLocal) != null) {
                    // The "all regions" entry takes number 5 rather than 1, so the numbers do not
                    // follow the on-screen or alphabetical order. Keep each view paired with its
                    // current number when reordering these blocks.
                    view.setOnClickListener(new SearchLocalClickListener(this, 5));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionBusan) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 6));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionChangwon) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 7));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionDaegu) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 8));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionGwangju) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 9));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionJeonju) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 10));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionDaejeon) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 11));
                }
                // Cheongju, Chuncheon, Jeju and Ulsan take numbers 1 to 4, ahead of the entries
                // set earlier in this sequence; the order of these calls has no effect, only the
                // number passed with each view.
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionCheongju) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 1));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionChuncheon) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 2));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionJeju) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 3));
                }
                searchBinding = (DialogSearchLocalBinding) this.binding;
                if (searchBinding != null && (view = searchBinding.tvSearchOptionUlsan) != null) {
                    view.setOnClickListener(new SearchLocalClickListener(this, 4));
                }
                // The binding is null only if inflation failed to produce one; returning null then
                // tells the framework this fragment has no view.
                ViewDataBinding rootBinding = (DialogSearchLocalBinding) this.binding;
                return rootBinding != null ? rootBinding.getRoot() : null;
            }
            // Reached for every dialogType other than 0, so an unexpected type value still
            // produces the genre picker rather than an error.
            default: {
                // Same inflation and window handling as the region branch, with the genre layout.
                this.binding = DialogGenreSelectBinding.inflate(inflater, container, false);
                Dialog dialog2 = getDialog();
                Window window2;
                if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
                    window2.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
                }
                TextView textView;
                // Eight lower-case genre keys map one-to-one to the eight genre text views. For
                // example "docu" highlights tvTvClipOptionDocu, and "general" highlights
                // tvTvClipOptionGeneral.
                String str2 = this.selectedOption;
                // Highlight the currently selected genre
                switch (str2) {
                    // As in the region branch, each case sets the white text colour and then
                    // reapplies the current typeface with style 1 (bold), null-checking the
                    // binding before each step.
                    case "general": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionGeneral) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionGeneral) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "drama": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionDrama) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionDrama) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "entertainment": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionEntertainment) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionEntertainment) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "music": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionMusic) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionMusic) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "docu": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionDocu) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionDocu) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "child": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionChild) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionChild) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "sport": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionSport) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionSport) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    case "special": {
                        DialogGenreSelectBinding dialogGenreSelectBinding = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding != null && (textView = dialogGenreSelectBinding.tvTvClipOptionSpecial) != null) {
                            textView.setTextColor(getResources().getColor(R.color.white, null));
                        }
                        DialogGenreSelectBinding dialogGenreSelectBinding2 = (DialogGenreSelectBinding) this.binding;
                        if (dialogGenreSelectBinding2 != null && (textView = dialogGenreSelectBinding2.tvTvClipOptionSpecial) != null) {
                            textView.setTypeface(textView.getTypeface(), 1);
                        }
                        break;
                    }
                    // An unmatched key, including upper-case forms such as "DRAMA", leaves every
                    // genre entry unhighlighted.
                    default:
                        break;
                }
                View view2;
                DialogGenreSelectBinding genreBinding = (DialogGenreSelectBinding) this.binding;
                // The close icon gets listener number 0, matching the region dialog's close icon,
                // though it is a GenreSelectClickListener rather than a SearchLocalClickListener.
                if (genreBinding != null && (view2 = genreBinding.ivOptionClose) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 0));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionGeneral) != null) {
                    // Each of the eight genre entries gets a fixed accessibility description, set
                    // whatever selectedOption holds.
                    view2.setContentDescription("\uc7a5\ub974 \uc804\uccb4");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionDrama) != null) {
                    view2.setContentDescription("\ub4dc\ub77c\ub9c8");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionEntertainment) != null) {
                    view2.setContentDescription("\uc608\ub2a5");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionMusic) != null) {
                    view2.setContentDescription("\ubba4\uc9c1");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionDocu) != null) {
                    view2.setContentDescription("\uad50\uc591");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionChild) != null) {
                    view2.setContentDescription("\uc5b4\ub9b0\uc774");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionSport) != null) {
                    view2.setContentDescription("\uc2a4\ud3ec\uce20");
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionSpecial) != null) {
                    view2.setContentDescription("\uc2a4\ud398\uc15c");
                }
                // Genre listeners are numbered 1 to 8 in the same order as the views are declared
                // here: general 1, drama 2, entertainment 3, music 4, docu 5, child 6, sport 7,
                // special 8. The number is the only thing that tells the listener which entry was
                // tapped.
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionGeneral) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 1));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionDrama) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 2));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionEntertainment) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 3));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionMusic) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 4));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionDocu) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 5));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionChild) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 6));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionSport) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 7));
                }
                genreBinding = (DialogGenreSelectBinding) this.binding;
                if (genreBinding != null && (view2 = genreBinding.tvTvClipOptionSpecial) != null) {
                    view2.setOnClickListener(new GenreSelectClickListener(this, 8));
                }
                // As in the region branch, a null binding yields a null view; otherwise the genre
                // layout's root is returned for the dialog to display.
                ViewDataBinding rootBinding2 = (DialogGenreSelectBinding) this.binding;
                return rootBinding2 != null ? rootBinding2.getRoot() : null;
            }
        }
    }
}
