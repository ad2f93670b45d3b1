/*
 * Shows a picker of device images grouped into albums, and hands the chosen images to the pick
 * listener from the params. Calling setup() wires the click and scroll listeners and then starts a
 * background album scan. When the scan finishes, the grid adapter is built on the main thread and
 * the first album is shown. Selections live in the shared companion map, which the grid adapter
 * receives; its count callback relabels the send button. Cancelling, or sending at least one
 * image, hides and empties the view and clears that map.
 */
package com.veltevio.chat_lib.game_sdk.module.choose_pic.view

import adapter.AlbumListAdapter
import adapter.ImageGridAdapter
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.AbsListView.OnScrollListener
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewPickImageBinding
import media.MediaScanner
import model.AlbumItem
import model.PickParams
import model.PickedImage
import preview.ImagePreviewHelper
import z2.EmptyViewBuilder as StatusView
import util.ImageLoader
import util.StringFormatter

/**
 * Nothing loads until setup() is called; params gives the selection limit and the optional pick
 * listener.
 */
class SdkPickImageView(context: Context, params: PickParams) : FrameLayout(context),
    OnScrollListener {
    private var albumAdapter: AlbumListAdapter? = null
    private var picAdapter: ImageGridAdapter? = null
    /**
     * The current album's images, or null before any album is shown.
     */
    private var images: ArrayList<PickedImage>? = null
    /**
     * Replaced as a whole by the background scan in loadAlbums.
     */
    private var albums: ArrayList<AlbumItem> = ArrayList()
    private val loadingHelper: StatusView = StatusView()
    private val imageLoader: ImageLoader = ImageLoader.getInstance()
    /**
     * The visible row range from onScroll; it stays -1 until the first scroll callback.
     */
    private var firstVisible = -1
    private var lastVisible = -1
    private val selectionListener: ImageGridAdapter.OnImageSelectedListener =
        object : ImageGridAdapter.OnImageSelectedListener {
            override fun onImageSelected(count: Int) {
                updateSendCount(count)
            }
        }

    private val binding: ViewPickImageBinding =
        ViewPickImageBinding.inflate(LayoutInflater.from(context), this, true)
    private val pickParams: PickParams = params

    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        firstVisible = firstVisibleItem
        // This is exclusive: with firstVisibleItem 4 and 6 visible rows, rows 4 to 9 are covered
        // and lastVisible is 10.
        lastVisible = firstVisibleItem + visibleItemCount
    }

    override fun onScrollStateChanged(
        view: AbsListView,
        scrollState: Int
    ) {
        // Once the list is no longer flinging, load the images of the visible rows,
        // whose image views are looked up by their position as view id
        if (scrollState != OnScrollListener.SCROLL_STATE_FLING) {
            // Skips loading before any scroll has been reported.
            if (firstVisible < 0 || lastVisible < firstVisible) {
                return
            }
            for (i in firstVisible until lastVisible) {
                val imageView: ImageView
                val str: String
                // Rows with no view under that id, or without a String tag, are skipped and the
                // loop goes on.
                try {
                    imageView = binding.picListView.findViewById<ImageView>(i)!!
                    str = imageView.tag as String
                } catch (ex: Exception) {
                    continue
                }
                imageLoader.loadImage(str, imageView, ImageSetCallback)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so selections outlive one view until close() clears them;
         * insertion order sets the order of the list that is sent.
         */
        val selectedMap: LinkedHashMap<String, PickedImage> = LinkedHashMap()
    }

    /**
     * Tears the view down: children are removed, the preview helper and grid adapter are released,
     * and the shared selection is emptied.
     */
    private fun close() {
        this.visibility = GONE
        removeAllViews()
        ImagePreviewHelper.getInstance().release()
        picAdapter?.release()
        selectedMap.clear()
        System.gc()
    }

    private fun loadAlbums() {
        loadingHelper.attach(binding.root, R.id.layout_content)
        loadingHelper.setState(1)
        // Scans media off the main thread; the result replaces the albums field.
        Thread {
            albums = MediaScanner.instance.albums
            val item = albums.firstOrNull()
            // Marks the first album as chosen so the album list shows it selected.
            item?.isSelected = true
            // If the inflated root has no parent by this point, the adapters are never built.
            if (binding.root.parent == null) {
                return@Thread
            }
            // Adapters and views are set on the main thread.
            Handler(Looper.getMainLooper()).post {
                picAdapter = ImageGridAdapter(
                    binding.root.context,
                    images,
                    pickParams.maxCount,
                    selectionListener,
                    selectedMap
                )
                binding.picListView.adapter = picAdapter
                // Shows the first album's images; if no albums were found, the grid gets null.
                setImages(albums.firstOrNull()?.images)
                albumAdapter = AlbumListAdapter(binding.root.context, albums)
                binding.lvAlbum.adapter = albumAdapter
                binding.lvAlbum.requestFocus()
                loadingHelper.hide()
            }
        }.start()
    }

    /**
     * Keeps the field and the adapter's data in step and redraws the grid.
     */
    private fun setImages(newImages: ArrayList<PickedImage>?) {
        images = newImages
        picAdapter?.setImages(newImages)
        picAdapter?.notifyDataSetChanged()
    }

    private fun bindListeners() {
        binding.lvAlbum.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Ignores positions past the list and taps on the album already shown.
                if (position >= albums.size || albums[position].isSelected) {
                    return
                }
                // Only one album stays selected at a time.
                for (item in albums) {
                    item.isSelected = false
                }
                albums[position].isSelected = true
                binding.albumTextView.text = albums[position].name
                setImages(albums[position].images)
                albumAdapter?.notifyDataSetChanged()
                toggleAlbumList()
            }
        }
        binding.albumTextView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                toggleAlbumList()
            }
        })
        binding.viewAlbum.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                toggleAlbumList()
            }
        })
        // Feeds onScroll and onScrollStateChanged, which load images once a fling ends.
        binding.picListView.setOnScrollListener(this)
        binding.tvPickPictureCancel.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                close()
            }
        })
        binding.sendPicButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val map = selectedMap
                // With nothing selected, the tap does nothing and the picker stays open.
                if (map.size > 0) {
                    val pickedList = ArrayList<PickedImage>()
                    for (image in map.values) {
                        pickedList.add(image)
                    }

                    // close() runs even when no listener is set, so the selection is cleared
                    // either way.
                    pickParams.onPickListener?.onPicked(pickedList)
                    close()
                }
            }
        })
        // Runs after all listeners are attached.
        loadAlbums()
    }

    private fun toggleAlbumList() {
        // During the dismiss animation the list stays VISIBLE until it ends, so another tap then
        // starts a second dismiss.
        if (binding.viewAlbum.visibility == VISIBLE) {
            val loadAnimation = AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.anim_album_list_dismiss
            )
            loadAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.viewAlbum.visibility = GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            binding.viewAlbum.startAnimation(loadAnimation)
            return
        }

        val loadAnimation = AnimationUtils.loadAnimation(
            binding.root.context,
            R.anim.anim_album_list_appear
        )
        loadAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // Made visible at the start so the appear animation can be seen.
                binding.viewAlbum.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.viewAlbum.isFocusable = true
                binding.viewAlbum.requestFocus()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        binding.viewAlbum.startAnimation(loadAnimation)
    }

    private fun updateSendCount(count: Int) {
        // For count 3 the label shows 3 in brackets with the active background; zero or less gives
        // the plain label and the disabled background.
        if (count <= 0) {
            binding.sendPicButton.text = "发送"
            binding.sendPicButton.setBackgroundResource(R.drawable.bg_chat_send_button_unable)
            return
        }

        binding.sendPicButton.text = StringFormatter.format("发送(%d)", count)
        binding.sendPicButton.setBackgroundResource(R.drawable.bg_chat_send_button)
    }

    /**
     * The entry point after construction: it binds listeners and starts album loading.
     */
    fun setup() {
        bindListeners()
    }
}
