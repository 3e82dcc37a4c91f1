/*
 * Coroutine body that fills the schedule screen's RecyclerView. It builds a ContentAdapter from
 * the view model's current selected item, an OnairGridLambda over the view model and the date
 * items, then lays them out in a two-column grid.
 */
package app.onair;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.OnairGridLambda;
import app.home.ContentAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kr.co.branetor.kplayer.data.newModel.OnairItem;
import kr.co.branetor.kplayer.ui.normal.onair.OnairCallbackScreenViewModel;

public final class OnairScheduleSetup extends SuspendLambda implements Function2 {
    public final List dateItems;
    public final ScheduleSectionView screen;
    public final OnairCallbackScreenViewModel viewModel;

    public OnairScheduleSetup(ScheduleSectionView view, OnairCallbackScreenViewModel viewModel, List items, Continuation continuation) {
        super(2, continuation);
        this.screen = view;
        this.viewModel = viewModel;
        this.dateItems = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OnairCallbackScreenViewModel viewModel = this.viewModel;
        List items = this.dateItems;
        return new OnairScheduleSetup(this.screen, viewModel, items, completion);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        OnairScheduleSetup coroutineScope = (OnairScheduleSetup) create((CoroutineScope) value, (Continuation) value2);
        Unit unit = Unit.INSTANCE;
        return coroutineScope.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ca.b_2.E(value);
        RecyclerView recyclerView = this.screen.getRecyclerView();
        OnairCallbackScreenViewModel viewModel= this.viewModel;
        // The selected item is read once and cast to OnairItem; a value of any other type throws
        // ClassCastException here.
        ContentAdapter adapter = new ContentAdapter((OnairItem) viewModel.getSelectedItemLiveData().d(),new OnairGridLambda(viewModel,10), this.dateItems);
        recyclerView.setAdapter(adapter);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        return recyclerView;
    }

}
