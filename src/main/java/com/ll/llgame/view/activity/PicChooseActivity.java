/*
 * Lets the user browse device albums and pick up to a set number of photos, then returns their
 * paths to the caller. onCreate reads the limit from the intent and binds views and listeners.
 * loadAlbums then queries albums on a background thread and posts back to the main thread to build
 * the image and album adapters. A shared static map of selected photos is handed to the image
 * adapter, copied while loading, and replaced by that copy in onDestroy. A slide-in album panel
 * switches the grid between albums, and scroll callbacks load images for the visible rows once
 * flinging stops.
 */
package com.ll.llgame.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;
import com.ll.llgame.view.widget.GPGameTitleBar;

import util.ImageLoader;
import util.StringFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import album.AlbumInfo;
import album.ImageItem;

import log.Logger;

import media.AlbumLoader;

import adapter.AlbumAdapter;
import adapter.ImageAdapter;

import z2.EmptyViewBuilder;

/**
 * 相册选择器
 */
public class PicChooseActivity extends BaseActivity implements AbsListView.OnScrollListener {

    /**
     * Shared across instances; each new image adapter receives it as its starting selection, and
     * onDestroy reassigns it.
     */
    public static Map<String, ImageItem> selectedPhotos = new LinkedHashMap<>();

    public Context context;
    public List<AlbumInfo> albums;
    public List<ImageItem> images;
    public AlbumAdapter albumAdapter;
    public ImageAdapter imageAdapter;
    /**
     * Copy of selectedPhotos taken in loadAlbums; onDestroy makes it the shared map again.
     */
    public Map<String, ImageItem> tempSelected = new LinkedHashMap<>();
    /**
     * Volatile because the loading thread reads it; onDestroy clears it so a query that finishes
     * late does not touch the views.
     */
    public volatile boolean isAlive;
    /**
     * Stays 0 when the intent lacks maxSelectCountExtraKey.
     */
    public int maxSelectCount;

    public GPGameTitleBar titleBar;
    public EmptyViewBuilder loadingHelper;
    public RelativeLayout rootLayout;
    public TextView tipsText;
    public TextView albumNameText;
    public View albumToggleView;
    public ListView imageListView;
    public View albumListView;
    public ListView albumList;

    // 待照相的照片路径
    public File cameraImageFile;
    // 列表滚动状态
    public int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Shared loader that onScrollStateChanged uses to fill the visible rows.
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();

    //滑动时候记录第一条和最后一条下标， 滑动停止后开始加载
    public int firstVisibleItem = -1;
    /**
     * Exclusive end index: onScroll stores the first index plus the visible count, so a first
     * index of 4 with 6 rows visible gives 10, and rows 4 to 9 are loaded.
     */
    public int lastVisibleItem = -1;

    public boolean allowLoad = true;

    /**
     * Keeps the tip text and the done button in step with the adapter's selection count.
     */
    public ImageAdapter.SelectListener adapterListener = new ImageAdapter.SelectListener() {
        @Override
        public void onSelectCountChanged(int count) {
            updateTips(count);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_inputsystem_image_grid);
        context = this;
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

        if (getIntent().hasExtra("maxSelectCountExtraKey")) {
            maxSelectCount = getIntent().getIntExtra("maxSelectCountExtraKey", 0);
        }
        findViews();

        // Shows zero against the limit before any selection, for example "0/9" with a limit of 9.
        tipsText.setText(StringFormatter.format("0/%d", maxSelectCount));
        initListeners();
        isAlive = true;
        // Must follow findViews and initListeners, since the posted callback sets adapters on the
        // lists found there.
        loadAlbums();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only when loading reached the main thread and created the adapter: the adapter is
        // released, and the shared map is switched to the copy taken during loading, replacing the
        // map instance the adapter was given.
        if (imageAdapter != null) {
            imageAdapter.release();
            imageAdapter = null;
            selectedPhotos = tempSelected;
        }
        System.gc();

        // Cleared last; the loading thread checks it before posting UI work.
        isAlive = false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open album panel and leaves the screen only when the panel is
        // hidden.
        if (albumListView.getVisibility() == View.VISIBLE) {
            onClickOpenAlbum(null);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 初始化各种监听
     */
    public final void initListeners() {
        // Records whether the grid is flinging; every other state counts as idle.
        imageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //快速滚动时不加载
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    PicChooseActivity.this.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_FLING;
                } else {
                    PicChooseActivity.this.scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // Makes the tapped album the only selected one and shows its photos; tapping the album
        // that is already selected does nothing.
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (albums.get(i).isSelected()) {
                    return;
                }
                for (AlbumInfo albumInfo : albums) {
                    albumInfo.setSelected(false);
                }
                albums.get(i).setSelected(true);
                setImages(albums.get(i).getImages());
                albumAdapter.notifyDataSetChanged();
                onClickOpenAlbum(null);
            }
        });
        albumToggleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickOpenAlbum(null);
            }
        });

        // A list view holds a single scroll listener, so this call replaces the one set above, and
        // scroll events reach this activity's onScroll and onScrollStateChanged.
        imageListView.setOnScrollListener(this);

        // Same as the earlier album click handler but also shows the album's name; as the later
        // registration, it is the one the list keeps.
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (albums.get(i).isSelected()) {
                    return;
                }
                for (AlbumInfo albumInfo : albums) {
                    albumInfo.setSelected(false);
                }
                albums.get(i).setSelected(true);
                albumNameText.setText(albums.get(i).getName());
                setImages(albums.get(i).getImages());
                albumAdapter.notifyDataSetChanged();
                onClickOpenAlbum(null);
            }
        });

        // A tap on the album panel view closes it through onClickOpenAlbum.
        albumListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOpenAlbum(null);
            }
        });
    }

    /*
        加载相册数据
     */
    public final void loadAlbums() {
        loadingHelper = new EmptyViewBuilder();
        loadingHelper.attach(rootLayout, R.id.layout_content);
        // Shows the loading state over the content area until the posted callback hides it.
        loadingHelper.setState(1);

        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread; the first album returned is selected and shown first.
                albums = AlbumLoader.getInstance(getApplicationContext()).queryAlbums(true);
                albums.get(0).setSelected(true);

                // 复制备份，防止被改变
                for (Map.Entry<String, ImageItem> entry : selectedPhotos.entrySet()) {
                    tempSelected.put(entry.getKey(), entry.getValue());
                }

                // Skips the UI work if onDestroy ran during the query.
                if (!isAlive) {
                    return;
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //加载完毕后 通知UI线程布局
                        imageAdapter = new ImageAdapter(context, images, maxSelectCount, adapterListener, selectedPhotos);
                        imageListView.setAdapter(imageAdapter);

                        setImages(albums.get(0).getImages());
                        albumAdapter = new AlbumAdapter(PicChooseActivity.this, albums);
                        albumList.setAdapter(albumAdapter);

                        loadingHelper.hide();

                        Logger.debug("PicChooseActivity", "~~~mAlbumList ~~" + albums.size());
                    }
                });
            }
        }.start();
    }

    /**
     * Needs imageAdapter, so it is only called after the posted callback has created it.
     */
    public final void setImages(List<ImageItem> images) {
        this.images = images;
        imageAdapter.setData(images);
        imageAdapter.notifyDataSetChanged();
    }

    public final void findViews() {
        rootLayout = findViewById(R.id.gp_game_rl_root);
        //设置标题等
        titleBar = (GPGameTitleBar) findView(R.id.action_bar);
        titleBar.setTitle(R.string.gp_game_photo_gallery);
        titleBar.setLeftImgOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        titleBar.showLeftImg();

        // Returns the keys of the adapter's selected map as the path list; if loading never
        // created the adapter, the screen finishes with no result set.
        titleBar.setRightTextResWithListener(R.string.done, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageAdapter != null) {
                    Map<String, ImageItem> selectedMap = imageAdapter.getSelectedMap();
                    Intent data = new Intent();
                    // 将选择的图片列表放进 intent
                    data.putStringArrayListExtra("photoPathListExtraKey", new ArrayList<String>(selectedMap.keySet()));
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });

        // Stays disabled until updateTips sees at least one selection.
        titleBar.setRightTextEnable(false);

        tipsText = findViewById(R.id.tv_tips);
        albumNameText = findViewById(R.id.album_text_view);
        albumToggleView = findViewById(R.id.view_toggle_album);
        imageListView = findViewById(R.id.pic_list_view);
        albumListView = findViewById(R.id.view_album);
        albumList = findViewById(R.id.lv_album);
    }

    /**
     * 更新已选图片的信息
     */
    public final void updateTips(int selectCount) {
        // For example, 2 picks with a limit of 9 show "(2/9)" and enable the done button; a count
        // of 0 disables it again.
        tipsText.setText(StringFormatter.format("(%d/%d)", selectCount, maxSelectCount));

        if (selectCount > 0) {
            titleBar.setRightTextEnable(true);
        } else {
            titleBar.setRightTextEnable(false);
        }
    }

    /**
     *
     * @param requestCode 请求码。
     * @param resultCode 结果码。
     * @param data 呼叫活动返回的数据。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the screen stays open.
        if (resultCode != RESULT_OK) {
            return;
        }

        // For request code 2 the screen finishes with the camera file's absolute path, but only if
        // that file is set and exists.
        if (requestCode == 2) {
            if (cameraImageFile != null && cameraImageFile.exists()) {
                // 生成供外部读取的 intent 数据
                Intent resultData = new Intent();
                resultData.putExtra("photoPathExtraKey", cameraImageFile.getAbsolutePath());
                setResult(RESULT_OK, resultData);
                finish();
            }
        }
    }

    public void onClickBack(View v) {
        finish();
    }

    /**
     * Unlike the title bar's done button, this builds the result from the shared selectedPhotos
     * keys rather than from the adapter's map.
     */
    public void onClickOk(View v) {
        Intent data = new Intent();
        // 将选择的图片列表放进 intent
        data.putStringArrayListExtra("photoPathListExtraKey", new ArrayList<String>(selectedPhotos.keySet()));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Toggles the album panel; callers in this class pass null for the view.
     */
    public void onClickOpenAlbum(View v) {
        if (albumListView.getVisibility() == View.VISIBLE) {
            // The background is cleared before the hide animation, and the view becomes GONE only
            // when it ends, so the panel stays visible while it slides out.
            albumListView.setBackgroundResource(android.R.color.transparent);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.inputsystem_album_list_disappear);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    albumListView.setVisibility(View.GONE);
                }
            });
            albumListView.startAnimation(anim);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.inputsystem_album_list_appear);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // Made visible at the start so the slide-in can be seen; the dim background
                    // and focus are applied when it ends.
                    albumListView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    albumListView.setBackgroundResource(R.color.bg_pop_up_ad);
                    albumListView.setFocusable(true);
                    albumListView.requestFocus();
                }
            });
            albumListView.startAnimation(anim);
        }
    }

    /**
     * 滚动时 记录视图的第一个元素和最后一个元素下标
     * 需要监听修改 firstVisibleItem, lastVisibleItem
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stores the visible range for onScrollStateChanged.
        this.firstVisibleItem = firstVisibleItem;
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;
    }

    /**
     * 滑动暂停或结束时 调用图片加载器加载图片
     * @param scrollState  The current scroll state.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 非快速滑动时 加载可见区域的图片
        if (scrollState != SCROLL_STATE_FLING && firstVisibleItem >= 0 && lastVisibleItem >= firstVisibleItem) {
            allowLoad = false;

            // Loading happens only when the list is not flinging and onScroll has recorded a valid
            // range.
            for (int i = firstVisibleItem; i < lastVisibleItem; i++) {
                ImageView item;
                String url;
                try {
                    // Uses the position as a view id; a missing view gives null, and the exception
                    // that getTag then throws, like a tag that is not a String, makes the loop
                    // skip that row.
                    item = imageListView.findViewById(i);

                    //每一个ImageView都以 url 作为Tag
                    url = (String) item.getTag();
                } catch (Exception e) {
                    continue;
                }

                // The callback sets the drawable only when one was loaded, leaving the row's
                // current image otherwise.
                imageLoader.loadImage(url, item, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onImageLoaded(Drawable loadedImage, ImageView imageView, String url) {
                        if (loadedImage != null) {
                            imageView.setImageDrawable(loadedImage);
                        }
                    }
                });
            }
        }
    }
}
