/*
 * Fragment that shows in-progress downloads: onShown sets up the list, observes the view model's
 * downloading data and wires row actions to DownloadService. Each new list is diffed against the
 * adapter's current items, which are then replaced in place before the updates are dispatched.
 * Pause, resume and confirmed delete each start DownloadService with an action code and a one-item
 * list of DownloadItem extras. The view model and adapter are created lazily on first access, and
 * a refresh is requested on first resume and on each MediaInfoHolder event posted on the EventBus.
 */
package app.download.listing;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.download.DownloadItem;
import app.download.MediaInfoHolder;
import app.player.reward.BaseSongFragment;
import app.rate.dialog.ConfirmDialog;
import app.resource.ResourceData;
import app.ui.binding.FrameRecyclerBinding;
import app.util.ViewUtils;

import com.dradatro.player.R;
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService;
import com.dradatro.player.uimodule.BasePlayerViewModel;
import com.dradatro.player.uimodule.uidownload.listdownloading.DownloadingViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class DownloadingFragment extends BaseSongFragment {
    public static final int INITIAL_INDEX = 0;

    public final Lazy viewModel;

    public final Lazy adapter;

    public DownloadingFragment() {
        FragmentOwnerLambda owner = new FragmentOwnerLambda(this);
        // The view model comes from Koin with this fragment as owner and no qualifier or
        // parameters; NONE mode skips locking, so it should only be read on the main thread.
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyFactory(this, null, null, owner, null));
        // Built on the first getAdapter call and kept in the fragment, so the listener and items
        // outlive any one view.
        adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return FrameRecyclerBinding.inflate(inflater, container, false);
    }

    /**
     * 初始化“下载中”列表，并设置数据观察和条目事件
     */
    @Override
    public void onShown() {
        // “下载中”
        ((FrameRecyclerBinding) getBinding()).listView.setLayoutManager(
                new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((FrameRecyclerBinding) getBinding()).listView.setAdapter(getAdapter());
        ((FrameRecyclerBinding) getBinding()).listView.setItemAnimator(null);

        // 设置观察数据
        // 下载中列表数据
        getViewModel().downloadingData.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ResourceData resource = (ResourceData) value;
                // Null data leaves the list as it is; only the empty text is updated.
                List data = (List) resource.data;
                if (data != null) {
                    /* set data change */
                    DownloadingAdapter listAdapter = getAdapter();
                    // A copy is taken, so the adapter keeps its own list separate from the one
                    // held by the resource.
                    ArrayList newItems = new ArrayList(data);
                    // The diff must be computed before items is cleared, because the callback
                    // reads the adapter's own list as the old list.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DownloadDiffCallback(newItems, listAdapter.items));
                    listAdapter.items.clear();
                    listAdapter.items.addAll(newItems);
                    // Updates are dispatched only once items holds the new contents, so rows
                    // rebind from the new data.
                    result.dispatchUpdatesTo(listAdapter);
                }

                // set list empty view
                TextView tvError = ((FrameRecyclerBinding) getBinding()).emptyText;
                List currentData = (List) resource.data;
                // Shown when the data is null or empty, otherwise hidden with GONE.
                ViewUtils.setVisible(tvError, currentData != null ? currentData.isEmpty() : true, View.GONE);
            }
        });

        getAdapter().listener = new DownloadingAdapter.DownloadItemListener() {
            @Override
            public void onPause(DownloadItem data) {
                Context context = DownloadingFragment.this.getContext();
                ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                // With no attached context the click is silently dropped.
                if (context != null) {
                    // 暂停下载
                    Intent intent = new Intent(context, DownloadService.class);
                    // Action 2 requests a pause; resume sends 3 and delete sends 4, each with the
                    // item wrapped in a one-element list.
                    intent.putExtra("extra_action", 2);
                    intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                    context.startService(intent);
                }
            }

            @Override
            public void onResume(DownloadItem data) {
                Context context = DownloadingFragment.this.getContext();
                ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                if (context != null) {
                    // 继续下载
                    Intent intent = new Intent(context, DownloadService.class);
                    intent.putExtra("extra_action", 3);
                    intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                    context.startService(intent);
                }
            }

            @Override
            public void onDelete(final DownloadItem data) {
                // requireContext throws if the fragment is detached, unlike the null checks in
                // onPause and onResume.
                Context context = DownloadingFragment.this.requireContext();
                ConfirmDialog builder = new ConfirmDialog(context, false, 2, null);
                String confirmTxt = DownloadingFragment.this.getString(R.string.common_confirm);
                EmptyAction cancelAction = EmptyAction.INSTANCE;
                Function0 confirmAction = new Function0() {
                    @Override
                    public Object invoke() {
                        // The context is read again at confirm time, since the fragment may have
                        // detached while the dialog was open.
                        Context deleteContext = DownloadingFragment.this.getContext();
                        ArrayList downloadInfos = CollectionsKt.arrayListOf(new DownloadItem[]{data});
                        if (deleteContext != null) {
                            // 删除下载
                            Intent intent = new Intent(deleteContext, DownloadService.class);
                            intent.putExtra("extra_action", 4);
                            intent.putParcelableArrayListExtra("extra_download_info", downloadInfos);
                            deleteContext.startService(intent);
                        }
                        return Unit.INSTANCE;
                    }
                };

                // 显示对话框
                builder.show(confirmAction, cancelAction,
                        DownloadingFragment.this.getString(R.string.do_you_want_to_delete_this_items), null,
                        DownloadingFragment.this.getString(R.string.common_cancel), confirmTxt);
            }
        };
    }

    @Override
    public void onFirstResume() {
        DownloadingViewModel model = getViewModel();
        // Loads the list when the fragment first resumes; later changes arrive through
        // onUpdateDownloadData.
        RefreshDownloadingContinuationKt.refresh(model);
    }

    /**
     * 接收下载数据更新事件并刷新下载列表
     *
     * @param event 下载数据更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUpdateDownloadData(MediaInfoHolder event) {
        if (event.mediaInfo != null) {
            event.mediaInfo.toString();
        }
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        DownloadingViewModel model = getViewModel();
        // Each event, handled on the main thread, triggers a full reload instead of patching one
        // row; the diff in onShown then limits which rows rebind.
        RefreshDownloadingContinuationKt.refresh(model);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void releaseViews() {
        /* Do nothing. */
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Lazy load {@link DownloadingAdapter}<br>
     * 用于加载下载列表
     */
    public final DownloadingAdapter getAdapter() {
        return (DownloadingAdapter) adapter.getValue();
    }

    /**
     * lazy load {@link DownloadingViewModel}<br>
     * 用于获取“下载中”数据
     */
    public final DownloadingViewModel getViewModel() {
        return (DownloadingViewModel) viewModel.getValue();
    }
}
