/*
 * Shows a full-screen popup for picking images from device albums and handing the picks to a
 * listener. onCreate inflates the layout, then bindListeners wires the controls and ends with
 * loadAlbums, which scans albums on a worker thread and fills the album list and image grid on the
 * main thread. Picks live in a map on the companion object, so every instance shares them until a
 * dismiss clears it. Scroll callbacks track the visible range so images are reloaded once a scroll
 * settles without a fling.
 */
package com.veltevio.chat_lib.module.choose_pic.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ImageView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.ViewPickImageBinding
import com.lxj.xpopup.impl.FullScreenPopupView
import util.ImageLoader
import util.StringFormatter
import adapter.AlbumListAdapter
import adapter.ImageGridAdapter
import media.MediaScanner
import model.AlbumItem
import model.PickedImage
import model.PickParams
import z2.EmptyViewBuilder as StatusView

class PickImageView(context: Context, val params: PickParams) : FullScreenPopupView(context), AbsListView.OnScrollListener {
    lateinit var binding: ViewPickImageBinding
    private var picAdapter: ImageGridAdapter? = null
    private var currentImages: ArrayList<PickedImage>? = null
    private var albumAdapter: AlbumListAdapter? = null
    private var albums: ArrayList<AlbumItem> = ArrayList()
    private val stateLayout : StatusView = StatusView()
    private val imageLoader: ImageLoader = ImageLoader.getInstance()
    /**
     * Both stay -1 until the first onScroll call, and onScrollStateChanged does nothing while
     * firstVisibleItem is negative.
     */
    private var firstVisibleItem = -1
    private var lastVisibleItem = -1
    override fun onCreate() {
        super.onCreate()
        // With attachToRoot true, binding.root becomes a child of fullPopupContainer, which
        // loadAlbums later checks; the binding must exist before bindListeners runs.
        binding = ViewPickImageBinding.inflate(LayoutInflater.from(context), fullPopupContainer, true)
        bindListeners()
    }

    override fun addInnerContent() {

    }

    fun loadAlbums() {
        stateLayout.attach(binding.root, R.id.layout_content)
        stateLayout.setState(1)
        // Albums are scanned off the main thread, then the lists are filled on it
        object : Thread() {
            override fun run() {
                // An empty result leaves the lists unfilled. Otherwise the first album always
                // starts selected.
                albums = MediaScanner.instance!!.albums
                if (albums.isEmpty()) {
                    Handler(Looper.getMainLooper()).post { stateLayout.hide() }
                    return
                }
                albums[0].isSelected = true
                // A root with no parent is no longer inside the popup container, so the lists are
                // not filled and the status view is left showing.
                if (binding.root.parent == null) {
                    return
                }
                Handler(Looper.getMainLooper()).post {
                    // On the first load currentImages is still null; the grid gets the first
                    // album's images from updateImages below.
                    picAdapter = ImageGridAdapter(binding.root.context, currentImages, params.maxCount, selectionListener, selectedImages)
                    binding.picListView.adapter = picAdapter
                    binding.albumTextView.text = albums[0].name
                    updateImages(albums[0].getImages())
                    albumAdapter = AlbumListAdapter(binding.root.context, albums)
                    binding.lvAlbum.adapter = albumAdapter
                    binding.lvAlbum.requestFocus()
                    stateLayout.hide()
                }
            }
        }.start()
    }

    /**
     * The adapter passes the number of picked images, which sets the send button's label and
     * background.
     */
    private val selectionListener = ImageGridAdapter.OnImageSelectedListener { position -> updateSendButton(position) }

    private fun updateImages(images: ArrayList<PickedImage>) {
        currentImages = images
        picAdapter?.updateImages(images)
        picAdapter?.notifyDataSetChanged()
    }

    override fun onDismiss() {
        super.onDismiss()
        if(picAdapter != null) {
            picAdapter?.release()
        }
        // selectedImages outlives this instance, so clearing it here keeps picks from reappearing
        // in the next popup.
        selectedImages.clear()
        System.gc()
    }

    private fun bindListeners() {
        binding.lvAlbum.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Clicks past the end of albums, including any made before the scan fills it, are
                // ignored.
                if (position >= albums.size) {
                    return
                }
                // Re-clicking the selected album does nothing and leaves the list open.
                if (albums[position].isSelected) {
                    return
                }
                for (albumItem in albums) {
                    albumItem.isSelected = false
                }
                albums[position].isSelected = true
                binding.albumTextView.text = albums[position].name
                updateImages(albums[position].getImages())
                albumAdapter?.notifyDataSetChanged()
                animateAlbumList()
            }
        }
        binding.albumTextView.setOnClickListener {
            animateAlbumList()
        }
        binding.viewAlbum.setOnClickListener { animateAlbumList() }
        binding.picListView.setOnScrollListener(this)
        binding.tvPickPictureCancel.setOnClickListener { dismiss() }
        // With no picks the button does nothing; otherwise the map's values are copied in
        // insertion order, handed to the pick listener, and the popup closes.
        binding.sendPicButton.setOnClickListener {
            if (selectedImages.size > 0) {
                val chosenImages = ArrayList<PickedImage>()
                for (pickedImage in selectedImages.values) {
                    chosenImages.add(pickedImage)
                }
                params.pickListener?.onPicked(chosenImages)
                dismiss()
            }
        }
        // Called last so the album scan starts only after every listener is in place.
        loadAlbums()
    }

    companion object {
        /**
         * Shared by every PickImageView and handed to each grid adapter; as a LinkedHashMap it
         * keeps images in the order they were added.
         */
        val selectedImages: LinkedHashMap<String, PickedImage> = LinkedHashMap()
    }

    private fun animateAlbumList() {
        // A visible list plays the dismiss animation and is hidden at its end; a hidden list is
        // shown as the appear animation starts and takes focus when it ends.
        if (binding.viewAlbum.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_album_list_dismiss)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.viewAlbum.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            binding.viewAlbum.startAnimation(animation)
        } else {
            val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.anim_album_list_appear)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.viewAlbum.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    binding.viewAlbum.isFocusable = true
                    binding.viewAlbum.requestFocus()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            binding.viewAlbum.startAnimation(animation)
        }
    }

    private fun updateSendButton(pickedCount: Int) {
        // A count of zero or less restores the plain label and disabled background; a count of 3
        // appends (3) to the label.
        if (pickedCount <= 0) {
            binding.sendPicButton.text = "发送"
            binding.sendPicButton.setBackgroundResource(R.drawable.bg_chat_send_button_unable)
        } else {
            binding.sendPicButton.text = StringFormatter.format("发送(%d)", pickedCount)
            binding.sendPicButton.setBackgroundResource(R.drawable.bg_chat_send_button)
        }
    }

    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        this.firstVisibleItem = firstVisibleItem
        // lastVisibleItem is exclusive: first 10 with 6 visible gives 16, so positions 10 to 15
        // are reloaded.
        lastVisibleItem = firstVisibleItem + visibleItemCount
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
        // Images are reloaded when the list goes idle or is moved by touch, not during a fling.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            if (firstVisibleItem < 0 || lastVisibleItem < firstVisibleItem) {
                return
            }
            for (i in firstVisibleItem until lastVisibleItem) {
                var v: ImageView
                val path: String
                try {
                    // Grid item views are looked up by an id equal to their position, and their
                    // tag is read as the image path.
                    v = binding.picListView.findViewById<ImageView>(i)!!
                    path = v.tag as String
                } catch (e: Exception) {// Skips positions whose view is not loaded yet or carries no path tag.
                    continue
                }
                imageLoader.load(path, v, ImageSetter)
            }
        }
    }
}
