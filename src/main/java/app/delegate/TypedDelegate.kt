/*
 * Bundles many unrelated callback, factory and helper roles into one class: the integer kind fixed
 * at construction decides which role applies and what the untyped target field holds. Every method
 * casts target to the type it needs, so calling a method on an instance built for another kind
 * fails with a ClassCastException. onApplyWindowInsets, get and createLoader branch on kind
 * themselves; the other methods assume it. The roles cover deferred deep link handling, view
 * bounds as JSON, cached animation parsing, window inset layout, recursive conversion of user data
 * into Values, and a map of start tokens keyed by generational id.
 */
package app.delegate

import accessibility.ViewCommand

import android.app.BroadcastOptions
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import broadcast.BroadcastHelper

import check.Checks

import client.ComponentClient

import com.bumptech.glide.load.data.j
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.common.api.internal.ParseAccumulator
import com.google.android.gms.internal.ads.zzfwf
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView
import com.google.protobuf.d0_2
import com.cyletia.android.scanner.R

import compat.WindowDelegate

import composition.CompositionLoader
import composition.LoadResult

import content.InputContentApi25

import core.CoreComponent

import firestore.DeleteFieldValue
import firestore.DocumentReference
import firestore.FieldValue
import firestore.TimestampFieldValue

import geometry.Edges

import holders.TaggedHolder

import hooks.Hook

import inject.Factory
import inject.InstanceHolder

import insets.InsetsListener
import insets.RootInsets
import insets.ViewInsets
import insets.InsetsState

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import loading.AssetFetcherFactory
import loading.Loader
import loading.LoaderFactory
import loading.ModelCache
import loading.MultiLoaderFactory
import loading.StreamLoader

import logging.AnimLogger

import measurement.Measurement
import measurement.NetworkCallback
import measurement.TypedOption
import measurement.TypedParameter
import measurement.UploadCallback
import measurement.UploadService

import metrics.RequestMetricBuilder

import model.DatabaseId
import model.FieldPath
import model.ObjectValue
import model.Values

import module.ComponentModule

import mutation.FieldTransform
import mutation.ServerTimestamp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONException
import org.json.JSONObject

import parse.ParseScope

import pipeline.Expression

import proto.ArrayValue
import proto.MapValue
import proto.Value

import provided.ProvidedChecks

import supply.Supplier

import timing.Timer

import tokens.StartToken

import transport.MetricsTransport

import util.MapperOptions
import util.PojoMapper

import viewjson.BoundsJson

import widget.FitWindowsApi29
import widget.FitWindowsReflection
import widget.WidgetCallback

import work.GenerationalId

/**
 * Instances are built with a kind and a matching target, either by the generic constructors or by
 * the typed ones near the end, which preset kind to 0, 27 or 28.
 */
class TypedDelegate :
    zzfwf,
    Factory,
    ViewCommand,
    BiddingTokenCallback,
    InsetsListener,
    LoaderFactory,
    AssetFetcherFactory,
    WidgetCallback,
    Hook,
    NetworkCallback,
    UploadCallback,
    Supplier,
    Callback {

    /**
     * Fixed at construction and never reassigned; it selects both the backing type of target and
     * the branch taken in methods that switch on it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the backing object whose real type depends on kind; it is cast without checks, and
     * takeStream is the only method here that clears it.
     */
    @JvmField
    var target: Any? = null

    // The backing state depends on the delegate kind.
    constructor(kind: Int) {
        this.kind = kind
        // Kind 7 gets the insertion-ordered map used by remove, removeAllFor and tokenFor, and
        // kind 17 the two-slot array that viewBoundsJson fills. Any kind not listed gets a set
        // backed by a WeakHashMap, so its entries can vanish once nothing else references them.
        target = when (kind) {
            7 -> LinkedHashMap<Any?, Any?>()
            16 -> ArrayDeque<Any?>()
            17 -> IntArray(2)
            19 -> ModelCache(500L)
            22 -> HashSet<Any?>()
            else -> Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
        }
    }

    // Handles the deferred deep link response: validates the link, logs the campaign event,
    // persists the link and broadcasts it.
    override fun onRequestComplete(responseCode: Int, exception: Throwable?, data: ByteArray?) {
        // target must be the measurement object; its log, store, link component and events are all
        // used below.
        val measurement = target as Measurement
        val logger = measurement.log
        // Only 200, 204 and 304 count as success. Any other code, for example 404, logs a warning
        // with the code and exception and returns before the fetched flag is set.
        if (responseCode != 200 && responseCode != 204 && responseCode != 304) {
            Measurement.checkLog(logger)
            logger.warn.logPair(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        // A success code that still carries an exception is treated as a failure in the same way.
        if (exception != null) {
            Measurement.checkLog(logger)
            logger.warn.logPair(responseCode, exception, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        val adStorage = measurement.store
        Measurement.checkReady(adStorage)
        // The flag is set before the body is inspected, so an empty, unresolvable or malformed
        // response still marks the fetch as done.
        adStorage.deepLinkFetched.set(true)
        if (data == null || data.isEmpty()) {
            Measurement.checkLog(logger)
            logger.verbose.log("Deferred Deep Link response empty.")
            return
        }
        // The body is decoded with the platform default charset, not an explicitly chosen one.
        val response = String(data, Charset.defaultCharset())
        try {
            val json = JSONObject(response)
            // optString with an empty default turns a missing key into an empty string, which
            // stops processing here with only a verbose log.
            val deepLink = json.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                Measurement.checkLog(logger)
                logger.verbose.log("Deferred Deep Link is empty.")
                return
            }
            val gclid = json.optString("gclid", "")
            val googAdInvestigationClickId = json.optString("gbraid", "")
            val adSource = json.optString("gad_source", "")
            // A missing timestamp becomes 0.0 and is still stored as such below.
            val clickTimestamp = json.optDouble("timestamp", 0.0)
            val validationParams = Bundle()
            val linkComponent = measurement.linkComponent
            Measurement.checkReady(linkComponent)
            // The link component's host supplies the Context for resolving, persisting and
            // broadcasting, and the logger used when persisting fails.
            val host = linkComponent.host as Measurement
            if (!TextUtils.isEmpty(deepLink)) {
                val context: Context = host.context
                val packageManager = context.packageManager
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink))
                // The link is accepted only if at least one activity can handle an ACTION_VIEW
                // intent for its Uri; otherwise control falls through to the validation warning
                // after this block.
                val matchingActivities = packageManager.queryIntentActivities(intent, 0)
                if (matchingActivities != null && !matchingActivities.isEmpty()) {
                    // gbraid and gad_source are added only when non-empty, while gclid is always
                    // put, even as an empty string.
                    if (!TextUtils.isEmpty(googAdInvestigationClickId)) {
                        validationParams.putString("gbraid", googAdInvestigationClickId)
                    }
                    if (!TextUtils.isEmpty(adSource)) {
                        validationParams.putString("gad_source", adSource)
                    }
                    validationParams.putString("gclid", gclid)
                    validationParams.putString("_cis", "ddp")
                    // The campaign event is logged before the link is persisted, so it is recorded
                    // even if saving or broadcasting fails afterwards.
                    measurement.events.logEvent("auto", "_cmp", validationParams)

                    if (TextUtils.isEmpty(deepLink)) {
                        return
                    }
                    try {
                        val sharedPreferences = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString("deeplink", deepLink)
                        // SharedPreferences has no double type, so the timestamp is stored as its
                        // raw long bits; a reader must convert it back with
                        // Double.longBitsToDouble.
                        editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(clickTimestamp))
                        // commit writes synchronously and reports success; when it returns false
                        // no broadcast is sent.
                        if (!editor.commit()) {
                            return
                        }
                    } catch (e: RuntimeException) {
                        // A RuntimeException while persisting is logged through the host's logger
                        // and also suppresses the broadcast.
                        val persistenceLogger = host.log
                        Measurement.checkLog(persistenceLogger)
                        persistenceLogger.error.logWith("Failed to persist Deferred Deep Link. exception", e)
                        return
                    }
                    val deepLinkIntent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                    // Below API 34 a plain broadcast is sent; from API 34 on it goes through
                    // BroadcastHelper with basic BroadcastOptions passed as a Bundle.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        context.sendBroadcast(deepLinkIntent)
                        return
                    }
                    BroadcastHelper.sendBroadcast(
                        context,
                        deepLinkIntent,
                        BroadcastHelper.withDefaults(BroadcastOptions.makeBasic()).toBundle()
                    )
                    return
                }
            }
            // Reached only when no activity resolves the deep link, so the warning carries all
            // three identifiers for diagnosis.
            Measurement.checkLog(logger)
            logger.warn.logTriple(
                "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                gclid,
                googAdInvestigationClickId,
                deepLink
            )
        } catch (e: JSONException) {
            // Malformed JSON ends here, after the fetched flag was already set.
            Measurement.checkLog(logger)
            logger.error.logWith("Failed to parse the Deferred Deep Link response. exception", e)
        }
    }

    /**
     * Uses the kind-17 array as the out-parameter of getLocationOnScreen, so its contents change
     * on every call. A null view yields all zeros; otherwise a 100x40 view at screen position (20,
     * 300) gives 20, 300, 100, 40.
     */
    fun viewBoundsJson(view: View?): JSONObject {
        val location = target as IntArray
        if (view == null) {
            return BoundsJson.of(0, 0, 0, 0)
        }
        val width = view.width
        val height = view.height
        view.getLocationOnScreen(location)
        return BoundsJson.of(location[0], location[1], width, height)
    }

    /**
     * Maps a POJO or Map into a plain structure, converts it with parseUserValue and wraps the
     * result only when it is a map. Arrays are rejected before any mapping; both rejection paths
     * throw an IllegalArgumentException with a message.
     */
    fun wrapData(data: Any, context: ParseScope): ObjectValue? {
        if (!data.javaClass.isArray) {
            val objectValue = PojoMapper.toPlain(data, MapperOptions.DEFAULT)
            val userDataValue = parseUserValue(objectValue, context)
            // A non-map result, such as a plain String or number passed as data, falls through to
            // the rejection below.
            if (userDataValue!!.isMap()) {
                return ObjectValue(userDataValue)
            }
            throw IllegalArgumentException(
                "Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + data.javaClass.name
            )
        }
        throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was an array")
    }

    /**
     * Picks the decoder from the content type or, failing that, from requestedName with any query
     * part after the first '?' removed. Zip types or a .lottie name go to the zip loader, gzip
     * types or a .tgs name are read as JSON through a GZIPInputStream, and everything else is
     * parsed as plain JSON.
     */
    @Throws(IOException::class)
    fun parseAnimationStream(
        context: Context,
        requestedName: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): LoadResult {
        // target must be the AnimationCache stored by the constructor that takes a cache and an
        // option.
        val cache = target as AnimationCache
        // A null content type is treated as plain JSON, so only the name can then select the zip
        // or gzip branch.
        val fileExtension: String = contentType ?: "application/json"
        val type: CacheFileType
        val result = when {
            // For example, requestedName "anim.lottie?v=2" with no content type splits to
            // "anim.lottie", which ends with .lottie, so the zip branch runs.
            fileExtension.contains("application/zip") ||
                    fileExtension.contains("application/x-zip") ||
                    fileExtension.contains("application/x-zip-compressed") ||
                    requestedName.split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                        .endsWith(".lottie") -> {

                AnimLogger.trace()
                type = CacheFileType.ZIP
                // With a cache key the stream is first copied into a temp cache file and parsed
                // from that file, so the download stays on disk; without one the stream is parsed
                // directly and no name is given to the loader. The type set in each branch later
                // rebuilds the temp file name.
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(requestedName, inputStream, type)
                    CompositionLoader.fromZipStream(context, ZipInputStream(FileInputStream(file)), requestedName)
                } else {
                    CompositionLoader.fromZipStream(context, ZipInputStream(inputStream), null)
                }
            }

            fileExtension.contains("application/gzip") ||
                    fileExtension.contains("application/x-gzip") ||
                    requestedName.split("\\?".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()[0]
                        .endsWith(".tgs") -> {

                AnimLogger.trace()
                type = CacheFileType.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(requestedName, inputStream, type)
                    CompositionLoader.fromJsonStream(GZIPInputStream(FileInputStream(file)), requestedName)
                } else {
                    CompositionLoader.fromJsonStream(GZIPInputStream(inputStream), null)
                }
            }

            else -> {
                AnimLogger.trace()
                type = CacheFileType.JSON
                if (cacheKey != null) {
                    val file = cache.writeTempCacheFile(requestedName, inputStream, type)
                    CompositionLoader.fromJsonStream(FileInputStream(file.absolutePath), requestedName)
                } else {
                    CompositionLoader.fromJsonStream(inputStream, null)
                }
            }
        }
        // Only a successful parse with a cache key promotes the temp file: the temp name is
        // rebuilt from requestedName and type, and ".temp" is removed from its path to get the
        // final name.
        if (cacheKey != null && result.value != null) {
            val file = File(
                cache.cacheDir(),
                AnimationCache.fileName(requestedName, type, true)
            )
            val renamedFile = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(renamedFile)
            AnimLogger.trace()
            // A failed rename is only logged; the parsed result is returned either way.
            if (!renamed) {
                AnimLogger.warn("Unable to rename cache file ${file.absolutePath} to ${renamedFile.absolutePath}.")
            }
        }
        return result
    }

    // Hands the held stream over to the caller and forgets it.
    fun takeStream(): InputStream? {
        // Clearing target makes a second call return null; the caller then owns the returned
        // stream.
        val stream = target as InputStream?
        target = null
        return stream
    }

    /**
     * Kind 14 lays out an action mode bar and its status guard inside the decor view; every other
     * kind treats target as a NavigationView and pads its menu.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsState): InsetsState {
        when (kind) {
            14 -> {
                // Incoming top inset, kept to decide at the end whether the insets passed on must
                // be replaced.
                val room = insets.top()
                val appBar = target as WindowDelegate
                val context = appBar.context
                // Top inset to pass on to the content; set to 0 below when the status guard takes
                // it.
                var inset = insets.top()
                var updatedChild: Boolean
                var appBarInsetApplied = true
                val child = appBar.actionModeView
                // Only an action mode view with margin layout params is adjusted; in every other
                // case no guard is shown.
                if (child != null && child.layoutParams is ViewGroup.MarginLayoutParams) {
                    val lp = appBar.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
                    if (appBar.actionModeView.isShown) {
                        // The two scratch rectangles are created once and reused on later inset
                        // passes.
                        if (appBar.tempRect1 == null) {
                            appBar.tempRect1 = Rect()
                            appBar.tempRect2 = Rect()
                        }
                        val contentInsets = appBar.tempRect1
                        val sourceInsets = appBar.tempRect2
                        contentInsets.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                        val collapsingTitleCollapseContainer = appBar.subDecor
                        // computeFitSystemWindows fills contentInsets with what the decor should
                        // apply. From API 29 it is called directly; below that it is looked up by
                        // reflection.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            FitWindowsApi29.compute(collapsingTitleCollapseContainer, contentInsets, sourceInsets)
                        } else {
                            // The tried flag is set before the lookup, so a missing method is
                            // searched for only once per process and later calls simply skip the
                            // step.
                            if (!FitWindowsReflection.tried) {
                                FitWindowsReflection.tried = true
                                try {
                                    val method = View::class.java.getDeclaredMethod(
                                        "computeFitSystemWindows",
                                        Rect::class.java,
                                        Rect::class.java
                                    )
                                    FitWindowsReflection.method = method
                                    if (!method.isAccessible) {
                                        method.isAccessible = true
                                    }
                                } catch (e: NoSuchMethodException) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                                }
                            }
                            val method = FitWindowsReflection.method
                            if (method != null) {
                                try {
                                    method.invoke(collapsingTitleCollapseContainer, contentInsets, sourceInsets)
                                } catch (e: Exception) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                                }
                            }
                        }
                        val newTopInset = contentInsets.top
                        val newLeftInset = contentInsets.left
                        val newRightInset = contentInsets.right
                        val appBarCollapsingTitleCollapseContainer = appBar.subDecor
                        val rootWindowInsets = RootInsets.get(appBarCollapsingTitleCollapseContainer)
                        val rootLeftInset = rootWindowInsets?.left() ?: 0
                        val rootRightInset = rootWindowInsets?.right() ?: 0
                        // Margins are rewritten only when one of them differs, and
                        // appBarInsetApplied records whether the params must be reassigned to
                        // request a new layout.
                        if (lp.topMargin == newTopInset && lp.leftMargin == newLeftInset && lp.rightMargin == newRightInset) {
                            appBarInsetApplied = false
                        } else {
                            lp.topMargin = newTopInset
                            lp.leftMargin = newLeftInset
                            lp.rightMargin = newRightInset
                            appBarInsetApplied = true
                        }
                        // The guard is created on the first positive top inset: hidden at first,
                        // as tall as the top margin and inset sideways by the root window's left
                        // and right insets.
                        if (newTopInset > 0 && appBar.statusGuard == null) {
                            appBar.statusGuard = View(context)
                            appBar.statusGuard.visibility = View.GONE
                            val statusHeightView =
                                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.TOP or Gravity.LEFT)
                                    .apply {
                                        leftMargin = rootLeftInset
                                        rightMargin = rootRightInset
                                    }
                            appBar.subDecor.addView(appBar.statusGuard, -1, statusHeightView)
                        } else if (appBar.statusGuard != null) {
                            val statusHeightViewLayoutParams =
                                appBar.statusGuard.layoutParams as ViewGroup.MarginLayoutParams
                            if (statusHeightViewLayoutParams.height != lp.topMargin || statusHeightViewLayoutParams.leftMargin != rootLeftInset || statusHeightViewLayoutParams.rightMargin != rootRightInset) {
                                statusHeightViewLayoutParams.height = lp.topMargin
                                statusHeightViewLayoutParams.leftMargin = rootLeftInset
                                statusHeightViewLayoutParams.rightMargin = rootRightInset
                                appBar.statusGuard.layoutParams = statusHeightViewLayoutParams
                            }
                        }
                        updatedChild = appBar.statusGuard != null
                        // The colour is chosen only while the guard is not yet visible: the light
                        // variant when the window asks for a light status bar, otherwise the
                        // default.
                        if (updatedChild && appBar.statusGuard.visibility != View.VISIBLE) {
                            appBar.statusGuard.setBackgroundColor(
                                if ((appBar.statusGuard.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                                    context.getColor(R.color.abc_decor_view_status_guard_light)
                                } else {
                                    context.getColor(R.color.abc_decor_view_status_guard)
                                }
                            )
                        }
                        // Unless action mode overlays the content, the guard absorbs the top
                        // inset; a 24px status bar with a visible guard sends insets with top 0 to
                        // the content.
                        if (!appBar.overlayActionMode && updatedChild) {
                            inset = 0
                        }
                    } else if (lp.topMargin != 0) {
                        lp.topMargin = 0
                        updatedChild = false
                    } else {
                        updatedChild = false
                        appBarInsetApplied = false
                    }
                    if (appBarInsetApplied) {
                        appBar.actionModeView.layoutParams = lp
                    }
                } else {
                    updatedChild = false
                }
                // The guard is visible only when the action mode view was shown and a guard
                // exists; in every other case it is hidden.
                if (appBar.statusGuard != null) {
                    appBar.statusGuard.visibility = if (updatedChild) View.VISIBLE else View.GONE
                }
                // The insets are copied only when the top value changed, for example 24 becoming
                // 0; otherwise the incoming object is passed on as it is.
                return ViewInsets.applyInsets(
                    view,
                    if (room != inset) {
                        insets.replace(insets.left(), inset, insets.right(), insets.bottom())
                    } else {
                        insets
                    }
                )
            }

            else -> {
                val navigationView = target as NavigationView
                if (navigationView.b == null) {
                    navigationView.b = Rect()
                }
                val impl = insets.impl
                // The latest insets are copied into the Rect kept on the navigation view, which is
                // created on first use.
                navigationView.b.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val presenter = navigationView.i
                val top = insets.top()
                // Top padding is recomputed only when the top inset changes. It goes to the root
                // view only when the header has no children and applyTopInset is set; otherwise it
                // is 0 and the header receives the inset below.
                if (presenter.paddingTop != top) {
                    presenter.paddingTop = top
                    val topPadding =
                        if (presenter.headerLayout.childCount > 0 || !presenter.applyTopInset) 0 else presenter.paddingTop
                    presenter.rootView.setPadding(0, topPadding, 0, presenter.rootView.paddingBottom)
                }
                // Bottom padding always follows the bottom inset, keeping whatever top padding was
                // set above.
                presenter.rootView.setPadding(0, presenter.rootView.paddingTop, 0, insets.bottom())
                ViewInsets.dispatchInsets(presenter.headerLayout, insets)
                // The view draws only when the insets are non-empty and navigationView.a is set;
                // otherwise setWillNotDraw skips its onDraw.
                val drawTopInsetForeground =
                    !impl.insets().equals(Edges.NONE) && navigationView.a != null
                navigationView.setWillNotDraw(!drawTopInsetForeground)
                navigationView.postInvalidateOnAnimation()
                // Returns the consumed form of the insets instead of passing them on unchanged.
                return impl.consumed()
            }
        }
    }

    /**
     * Forwards all arguments unchanged to the upload service held in target.
     */
    override fun onNetworkResponse(
        url: String?,
        code: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as UploadService).onUploadResponse(url, code, error, body, headers)
    }

    /**
     * Kind 9 wraps the held core component in a new ComponentClient on every call. Kind 23 builds
     * a new TaggedHolder from the held Context. Any other kind returns the module's component
     * after a not-null check.
     */
    override fun get(): Any? = when (kind) {
        9 -> {
            val helper = (target as InstanceHolder).instance as CoreComponent
            ComponentClient(helper)
        }

        23 -> {
            val context = (target as InstanceHolder).instance as Context
            TaggedHolder(
                context,
                TypedOption(12),
                TypedParameter(12),
                6
            )
        }

        else -> {
            val helper = (target as ComponentModule).component as CoreComponent?
            ProvidedChecks.checkNotNull(helper)
            helper
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun dismissView(view: View): Boolean {
        val swipeDismissBehavior = target as SwipeDismissBehavior<View>
        // Returns false without moving the view when swipeDismissBehavior.w rejects it.
        if (!swipeDismissBehavior.w(view)) {
            return false
        }
        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val swipeDirection = swipeDismissBehavior.d
        // A swipe direction of 0 in RTL, or 1 in LTR, moves the view left by its width; every
        // other case moves it right. For example, a 300px view with direction 0 in LTR is offset
        // by +300.
        val offset: Int = if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) {
            -view.width
        } else {
            view.width
        }
        view.offsetLeftAndRight(offset)
        // The view stays attached but is pushed off by its full width and made transparent; the
        // behavior's listener is told so its owner can dismiss it.
        view.alpha = 0.0f
        swipeDismissBehavior.listener?.onDismiss(view)
        return true
    }

    /**
     * Creates a fresh fetcher for the named asset on every call; nothing is cached here.
     */
    override fun buildDataFetcher(
        assetManager: AssetManager,
        fileName: String
    ): com.bumptech.glide.load.data.d_2 =
        j(assetManager, fileName, 1)

    /**
     * Recursively converts user input into a Value. context.path is the field path, which is null
     * inside arrays, and context.accumulator collects touched paths and field transforms. Returns
     * null for sentinels that become deletes or transforms instead of stored values.
     */
    @Suppress("UNCHECKED_CAST")
    fun parseUserValue(input: Any?, context: ParseScope): Value? {
        val basePath = context.path as FieldPath?
        val userData = context.accumulator as ParseAccumulator

        if (input is Map<*, *>) {
            // An empty map still records its own path, so it is written as an empty map rather
            // than dropped.
            if (input.isEmpty()) {
                if (basePath != null && !basePath.isEmpty()) {
                    userData.fieldMask.add(basePath)
                }
                val emptyValue = Value.newBuilder()
                emptyValue.setMap(MapValue.empty())
                return emptyValue.k() as Value
            }
            val mapBuilder = MapValue.newBuilder()
            for (entry in input.entries) {
                // Every key must be a String; the first non-String key aborts the whole
                // conversion.
                if (entry.key !is String) {
                    throw context.error(String.format("Non-String Map key (%s) is not allowed", entry.value))
                }
                val key = entry.key as String
                val value = entry.value

                // Child paths extend the parent by one segment, and inside an array there is no
                // path, so children there have none either.
                val childPath = if (basePath == null) null else basePath.child(key) as FieldPath?
                val childContext = ParseScope(
                    userData,
                    childPath,
                    false
                )

                if (key.isEmpty()) {
                    throw childContext.error("Document fields must not be empty")
                }
                // Names wrapped in double underscores are refused only in writes; "__name__" fails
                // in a write but is accepted otherwise.
                if (childContext.isWrite() && key.startsWith("__") && key.endsWith("__")) {
                    throw childContext.error("Document fields cannot begin and end with \"__\"")
                }

                val parsedValue: Value? = parseUserValue(value, childContext)
                // A null child result, from a delete or timestamp sentinel, leaves the key out of
                // the map instead of storing a value.
                if (parsedValue != null) {
                    mapBuilder.putField(key, parsedValue)
                }
            }

            val valueBuilder = Value.newBuilder()
            valueBuilder.setMapBuilder(mapBuilder)
            return valueBuilder.k() as Value
        }
        if (input is FieldValue) {
            // Sentinels are allowed only in writes and never inside arrays, since they need a
            // field path to act on.
            if (!context.isWrite()) {
                throw context.error(input.methodName() + "() can only be used with set() and update()")
            }

            if (basePath == null) {
                throw context.error(input.methodName() + "() is not currently supported inside arrays")
            }

            if (input is DeleteFieldValue) {
                // Delete handling depends on userData.dataSource: at 2 the path is recorded and null
                // returned, so the field is dropped from the value; at 3 it fails with a top-level
                // message; any other value fails as well.
                val dataSource = userData.dataSource
                if (dataSource == 2) {
                    userData.fieldMask.add(basePath)
                    return null
                }
                if (dataSource == 3) {
                    Checks.hardAssert(
                        basePath.segments.size > 0,
                        "FieldValue.delete() at the top level should have already been handled."
                    )
                    throw context.error("FieldValue.delete() can only appear at the top level of your update data")
                }
                throw context.error("FieldValue.delete() can only be used with update() and set() with SetOptions.merge()")
            }
            // Only the server-timestamp sentinel is accepted from here on: it becomes a field
            // transform for this path and produces no value, while any other sentinel type fails.
            if (input !is TimestampFieldValue) {
                Checks.fail(
                    "Unknown FieldValue type: %s",
                    input.javaClass.name
                )
                throw NullPointerException()
            }
            userData.fieldTransforms.add(FieldTransform(basePath, ServerTimestamp.INSTANCE))
            return null
        }

        // Every other input, including lists and null, marks its path as touched before
        // conversion.
        if (basePath != null) {
            userData.fieldMask.add(basePath)
        }

        if (input is List<*>) {
            // A list directly inside a list is refused unless userData.dataSource is 5.
            if (context.insideArray && userData.dataSource != 5) {
                throw context.error("Nested arrays are not supported")
            }

            val list = ArrayValue.newBuilder()
            for (element in input) {
                // Elements are parsed with no path and insideArray set; a null result is replaced
                // by a null Value so the list keeps its length.
                var parsedElement = parseUserValue(element, ParseScope(userData, null, true))

                if (parsedElement == null) {
                    val nullValueBuilder: d0_2 = Value.newBuilder()
                    nullValueBuilder.m()
                    Value.setNull(nullValueBuilder.b as Value)
                    parsedElement = nullValueBuilder.k() as Value
                }

                list.m()
                ArrayValue.add(list.b as ArrayValue, parsedElement)
            }

            val result = Value.newBuilder()
            result.setArrayBuilder(list)
            return result.k() as Value
        }
        if (input == null) {
            return Values.NULL_VALUE
        }

        // Java arrays are refused; only List values become array Values.
        if (input.javaClass.isArray) {
            throw context.error("Arrays are not supported; use a List instead")
        }
        if (input is DocumentReference) {
            val referenceDatabase = input.firestore.databaseId
            val targetDatabase = target as DatabaseId
            // A document reference is accepted only for the DatabaseId held in target; a mismatch
            // names both project/database pairs in the error.
            if (referenceDatabase == targetDatabase) {
                return Values.referenceValue(input)
            }
            throw context.error(
                "Document reference is for database ${referenceDatabase.projectId}/${referenceDatabase.databaseName}" +
                    " but should be for database ${targetDatabase.projectId}/${targetDatabase.databaseName}"
            )
        }
        // Expressions are checked before encoding so they fail with a specific message instead of
        // the generic unsupported-type error.
        if (input is Expression) {
            throw context.error("Pipeline expressions are not supported user objects")
        }
        try {
            // Everything else goes through Values.encode, and an IllegalArgumentException there
            // becomes an unsupported-type error.
            return Values.encode(input)
        } catch (e: IllegalArgumentException) {
            throw context.error("Unsupported type: " + input.javaClass.name)
        }
    }

    /**
     * Removes and returns the token for one id from the kind-7 map, or null when none is stored.
     */
    @Suppress("UNCHECKED_CAST")
    fun remove(id: GenerationalId): StartToken? =
        (target as LinkedHashMap<Any?, Any?>).remove(id) as StartToken?

    // Removes and returns every token whose id belongs to the given work spec.
    @Suppress("UNCHECKED_CAST")
    fun removeAllFor(workSpecId: String): List<Any?> {
        val tokens = target as LinkedHashMap<Any?, Any?>
        // Matches are collected first and removed afterwards, because removing from tokens while
        // iterating its entries would throw ConcurrentModificationException.
        val map = LinkedHashMap<Any?, Any?>()
        for (entry in tokens.entries) {
            if ((entry.key as GenerationalId).workSpecId == workSpecId) {
                map.put(entry.key, entry.value)
            }
        }
        val iterator = map.keys.iterator()
        while (iterator.hasNext()) {
            tokens.remove(iterator.next() as GenerationalId)
        }
        // Tokens come back in insertion order, and the list is empty when nothing matches.
        return map.values.toList()
    }

    /**
     * Returns the stored token or creates and stores one, so repeated calls with equal ids share a
     * single StartToken until it is removed.
     */
    @Suppress("UNCHECKED_CAST")
    fun tokenFor(id: GenerationalId): StartToken {
        val tokens = target as LinkedHashMap<Any?, Any?>
        var token = tokens.get(id)
        if (token == null) {
            token = StartToken(id)
            tokens.put(id, token)
        }
        return token as StartToken
    }

    /**
     * Passes the collected signals straight to the success callback held in target.
     */
    override fun onBiddingTokenCollected(signals: String) {
        (target as SignalCallbacks).onSuccess(signals)
    }

    /**
     * Kind 18 builds a loader over the held AssetManager with this instance as its fetcher
     * factory. Any other kind builds one over the held Context, backed by the factory's
     * Integer-to-InputStream loader.
     */
    override fun createLoader(
        multiFactory: MultiLoaderFactory
    ): Loader = when (kind) {
        18 -> StreamLoader(
            0,
            target as AssetManager,
            this
        )

        else -> StreamLoader(
            target as Context,
            multiFactory.build(
                Integer::class.java,
                InputStream::class.java
            )
        )
    }

    /**
     * startTimeMs is treated as a start time; a start of 1000 and a current time of 1250 reports 250
     * with the marker.
     */
    override fun zza(marker: Int, startTimeMs: Long) {
        val elapsed = System.currentTimeMillis() - startTimeMs
        (target as zzk).g.zzb(marker, elapsed)
    }

    /**
     * Computes elapsed time the same way as zza and also forwards the label.
     */
    override fun zzb(marker: Int, startTimeMs: Long, label: String?) {
        val elapsed = System.currentTimeMillis() - startTimeMs
        (target as zzk).g.zzf(marker, elapsed, label)
    }

    /**
     * Forwards to the wrapped callback; for kind 28 that is the callback given to the metrics
     * constructor.
     */
    @Throws(IOException::class)
    override fun onResponse(
        call: Call,
        response: Response
    ) {
        (target as Callback).onResponse(call, response)
    }

    /**
     * Failures are forwarded unchanged to the same wrapped callback.
     */
    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        (target as Callback).onFailure(call, e)
    }

    /**
     * Generic form: stores any target for the given kind with no type check.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Leaves target null, unlike the single-argument constructor, which always fills it.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 0 serves parseAnimationStream, which reads the cache back from target.
     */
    constructor(cache: AnimationCache, option: TypedOption) {
        kind = 0
        target = cache
    }

    /**
     * Kind 28: only the callback is kept in target, so onResponse and onFailure reach it, and a
     * RequestMetricBuilder is created from the transport.
     */
    constructor(callback: Callback, transport: MetricsTransport, timer: Timer, span: Long) {
        kind = 28
        target = callback
        RequestMetricBuilder(transport)
    }

    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
        kind = 27
        // Kind 27: from API 25 the content Uri, description and link Uri go into
        // InputContentApi25; below that they are kept in a TaggedHolder with tag 15.
        target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            InputContentApi25(contentUri, description, linkUri)
        } else {
            TaggedHolder(
                contentUri,
                description,
                linkUri,
                15
            )
        }
    }

}
