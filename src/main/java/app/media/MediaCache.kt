/*
 * A single class whose behaviour depends on the constructor that built it. The five generic slots
 * (baseDir, rewardDir, brandDir, splashDir and defaultDir) hold different objects for each kind,
 * and every method casts them back to the types it expects. The video-cache methods treat baseDir
 * as a root path string and lazily derive one subfolder per category; trimCache then combines
 * getCacheFolders with getCachedFilePaths to delete surplus files that are not in use. Other
 * methods build image-picker intents, reload a topic queue from preferences, send a transport
 * event, act as a factory switched on kind, load a banner ad and handle signal-generation
 * callbacks. A method only works on an instance built by the constructor that filled its slots
 * with matching types; otherwise its casts throw ClassCastException.
 */
package app.media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.u0_2
import androidx.fragment.app.ActivityResultContract

import app.dispatch.OrderComparator

import com.applovin.impl.e9_2
import com.applovin.mediation.AppLovinUtils
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.internal.client.zzbd
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.ads.nonagon.signalgeneration.zzau
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj
import com.google.android.gms.internal.ads.zzbhe
import com.google.android.gms.internal.ads.zzbix
import com.google.android.gms.internal.ads.zzcda
import com.google.android.gms.internal.ads.zzcdh
import com.google.android.gms.internal.ads.zzfoe
import com.google.android.gms.internal.ads.zzgzl
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.cyletia.android.scanner.R

import ee.d1_2
import ee.o0_2

import java.io.File
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements several unrelated callback and factory interfaces at once, so one instance can be
 * handed to whichever API matches the constructor that built it.
 */
class MediaCache : eb.e_2, com.google.ads.mediation.applovin.e_2, zzgzl,
    ge.b_2, g5.b_2, p6.b_2 {
    /**
     * Discriminator read by get() and toString(); the dedicated constructors fix it at 5, 11, 12,
     * 15 or 16, while the general constructors take it as an argument.
     */
    @JvmField
    val kind: Int
    /**
     * In the directory getters this must be the root path string; other constructors store a
     * Context, a copied map, preferences, a callback or a provider here.
     */
    @JvmField
    var baseDir: Any? = null
    /**
     * Path of the reward video folder in directory mode, built on first use by
     * getRewardFullVideoDir; other kinds store a map, a string key or a provider.
     */
    @JvmField
    var rewardDir: Any? = null
    /**
     * In directory mode, the brand folder path, built inline by getCacheFolders; for kind 15, the
     * preferred package list; for kind 16, the queue separator.
     */
    @JvmField
    var brandDir: Any? = null
    /**
     * Splash folder path in directory mode; for kind 16, the in-memory topic deque; for kind 12,
     * the view's asset manager or null.
     */
    @JvmField
    var splashDir: Any? = null
    /**
     * Default video folder path in directory mode; other kinds keep an executor, a factory result
     * or a file extension here.
     */
    @JvmField
    var defaultDir: Any? = null

    /**
     * Kind 5. All four folder slots are filled up front from i3 helpers (indices 0, 1 and 2, plus
     * a separate splash helper), so the lazy getters find them non-null and never build paths from
     * baseDir.
     */
    constructor(context: Context, pVar: xc.n_2) {
        kind = 5
        val rewardVideoDir = i3.a_2(
            Objects.requireNonNull(context.applicationContext), pVar, 0
        )
        val brandVideoDir = i3.a_2(
            Objects.requireNonNull(context.applicationContext), pVar, 1
        )
        val applicationContext = context.applicationContext

        val splashVideoDir = i3.g_2(
            applicationContext,
            pVar
        )
        val defaultVideoDir = i3.a_2(
            Objects.requireNonNull(context.applicationContext), pVar, 2
        )

        // baseDir holds the Context here, not a path string.
        baseDir = context
        this.rewardDir = rewardVideoDir
        this.brandDir = brandVideoDir
        this.splashDir = splashVideoDir
        this.defaultDir = defaultVideoDir
    }

    /**
     * Kind 11: a keyed value store whose brandDir and splashDir maps hold per-key listeners that
     * putValue notifies.
     */
    constructor(res: Map<String, *>) {
        kind = 11
        // Keep a defensive shallow copy.
        baseDir = LinkedHashMap(res)

        // brandDir and splashDir start empty, so putValue notifies nobody until entries are added
        // under a key.
        rewardDir = LinkedHashMap<String, Any>()
        brandDir = LinkedHashMap<String, Any>()
        splashDir = LinkedHashMap<String, Any>()
        defaultDir = u0_2(this, 1)
    }

    /**
     * General constructor taking defaultDir first and rewardDir typed as Parcelable; the one below
     * has the same slots in field order, so argument order decides which slot gets what.
     */
    constructor(
        defaultDir: Any?,
        baseDir: Any?,
        rewardDir: Parcelable?,
        brandDir: Any?,
        splashDir: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.defaultDir = defaultDir
        this.baseDir = baseDir
        this.rewardDir = rewardDir
        this.brandDir = brandDir
        this.splashDir = splashDir
    }

    constructor(
        baseDir: Any?,
        rewardDir: Any?,
        brandDir: Any?,
        splashDir: Any?,
        defaultDir: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.baseDir = baseDir
        this.rewardDir = rewardDir
        this.brandDir = brandDir
        this.splashDir = splashDir
        this.defaultDir = defaultDir
    }

    /**
     * Kind 15, image picking: baseDir keeps the callback, rewardDir the chooser title, and
     * brandDir the ordered preferred package list read by getShareIntents.
     */
    constructor(activity: CropImageActivity, callback: v5.n_2) {
        kind = 15
        baseDir = callback
        val chooserTitle = activity.getString(R.string.pick_image_chooser_title)
        rewardDir = chooserTitle
        // Order matters: getShareIntents moves matching apps to the front in exactly this order.
        brandDir = listOf(
            "com.google.android.apps.photos",
            "com.google.android.apps.photosgo",
            "com.sec.android.gallery3d",
            "com.oneplus.gallery",
            "com.miui.gallery"
        )
        defaultDir = activity.registerForActivityResult(ActivityResultContract(4), t6.g_2(this, 1))
    }

    /**
     * Leaves every slot null, so the lazy directory getters fill them on demand from whatever
     * baseDir later holds.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Kind 12. splashDir becomes the asset manager of the host view, or null with a logged warning
     * when the callback is not a View. defaultDir keeps the ".ttf" extension.
     */
    constructor(callback: Drawable.Callback?) {
        kind = 12
        baseDir = hb.c_2()
        rewardDir = HashMap<Any?, Any?>()
        brandDir = HashMap<Any?, Any?>()
        defaultDir = ".ttf"
        if (callback !is View) {
            a4.d_2.b("LottieDrawable must be inside of a view for images to work.")
            splashDir = null
        } else {
            splashDir = callback.context.assets
        }
    }

    /**
     * Kind 16, a persisted queue: rewardDir is the preference key, brandDir the item separator,
     * splashDir the in-memory deque and defaultDir the executor.
     */
    constructor(sharedPreferences: SharedPreferences, executor: ScheduledThreadPoolExecutor) {
        kind = 16
        splashDir = ArrayDeque<String>()
        baseDir = sharedPreferences
        rewardDir = "topic_operation_queue"
        brandDir = ","
        defaultDir = executor
    }

    /**
     * Synchronized on this instance, so two trims cannot sort and delete in the same folders at
     * once. For each folder with at least b files, it keeps the first b-2 files in comparator
     * order and deletes the rest, except files whose absolute path is in the keep set. Example: b
     * = 5 with 7 files gives maxFiles 3, so indices 3 to 6 are candidates, and up to 4 files are
     * deleted.
     */
    @Synchronized
    fun trimCache() {
        val folders = getCacheFolders()
        var cachedFiles: Set<String>? = null
        for (folder in folders) {
            // listFiles() returns null for a missing or unreadable directory; such folders, and
            // folders still under their limit, are left untouched.
            if (folder.a == null || folder.a!!.size < folder.b) {
                continue
            }
            // The keep set is built at most once per trim, and only when some folder actually
            // needs trimming.
            if (cachedFiles == null) cachedFiles = getCachedFilePaths()
            var maxFiles = folder.b - 2
            // Clamps limits below 2 so that a limit of 0 or 1 deletes every candidate instead of
            // producing a negative index.
            if (maxFiles < 0) {
                maxFiles = 0
            }
            val files = folder.a
            if (maxFiles < 0 || files == null) continue
            try {
                if (files.size > maxFiles) {
                    // Arrays.asList is backed by the array, so sorting the list also reorders
                    // folder.a; the first maxFiles entries after sorting are the ones kept.
                    val sortedFiles = Arrays.asList(*files)
                    Collections.sort(sortedFiles, OrderComparator(8))
                    for (j in maxFiles until sortedFiles.size) {
                        // Files still referenced by live entries survive, so a folder can stay
                        // above its limit after trimming.
                        if (!cachedFiles
                                .contains(sortedFiles[j].absolutePath)
                        ) {
                            sortedFiles[j].delete()
                        }
                    }
                }
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * Factory hook: passes all five slots, each of which must be an eb.s_2, together with the
     * component into the registrar's lambda.
     */
    override fun create(component: eb.c_2): Any? {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(
            baseDir as eb.s_2, rewardDir as eb.s_2,
            brandDir as eb.s_2, splashDir as eb.s_2, defaultDir as eb.s_2, component
        )
    }

    fun getShareIntents(packageManager: PackageManager, action: String): ArrayList<Intent> {
        val intents = ArrayList<Intent>()
        // ACTION_GET_CONTENT is sent without a data URI; any other action targets the external
        // images collection.
        val baseIntent: Intent = if (action == Intent.ACTION_GET_CONTENT) {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        baseIntent.setDataAndType(baseIntent.data, "image/*")
        // API 33 and later require the ResolveInfoFlags overload; older versions use the int-flag
        // overload.
        val list: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(baseIntent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            packageManager.queryIntentActivities(baseIntent, 0)
        }
        for (res in list) {
            val intent = Intent(baseIntent)
            intent.setComponent(
                ComponentName(
                    res.activityInfo.packageName, res.activityInfo.name
                )
            )
            // Setting the package lets the preference loop below match on getPackage().
            intent.setPackage(res.activityInfo.packageName)
            intents.add(intent)
        }
        val prefferedIntents = ArrayList<Intent>()
        for (pkg in brandDir as List<String>) {
            // Only the first intent of each preferred package is moved; further activities from
            // the same package keep their place.
            val prefferedIntent = intents.firstOrNull { it.getPackage() == pkg }
            if (prefferedIntent != null) {
                intents.remove(prefferedIntent)
                prefferedIntents.add(prefferedIntent)
            }
        }
        // Inserting at index 0 keeps the preferred intents in the brandDir order.
        intents.addAll(0, prefferedIntents)
        return intents
    }

    /**
     * Builds the path "<baseDir>/video_reward_full" on first call and creates the directory if it
     * is absent. Later calls return the cached string without checking the disk again.
     */
    fun getRewardFullVideoDir(): String? {
        if (rewardDir == null) {
            rewardDir =
                (baseDir as String?) + File.separator + "video_reward_full"
            val file = File(rewardDir as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return rewardDir as String?
    }

    /**
     * Same lazy build-and-create pattern as the reward folder, for "video_default".
     */
    fun getDefaultVideoDir(): String? {
        if (defaultDir == null) {
            defaultDir =
                (baseDir as String?) + File.separator + "video_default"
            val file = File(defaultDir as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return defaultDir as String?
    }

    /**
     * Same lazy pattern, for "video_splash".
     */
    fun getSplashVideoDir(): String? {
        if (splashDir == null) {
            splashDir =
                (baseDir as String?) + File.separator + "video_splash"
            val file = File(splashDir as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        return splashDir as String?
    }

    /**
     * Lists the folders in a fixed order (reward, splash, brand, default), each paired with its
     * own limit constant from com.bumptech.glide.d_2. trimCache reads the file array as a and the
     * limit as b.
     */
    fun getCacheFolders(): ArrayList<g5.a_2> {
        val folders = ArrayList<g5.a_2>()

        val rewardVideoDir = getRewardFullVideoDir()
        folders.add(g5.a_2(File(rewardVideoDir).listFiles(), com.bumptech.glide.d_2.c))

        val splashVideoDir = getSplashVideoDir()
        folders.add(g5.a_2(File(splashVideoDir).listFiles(), com.bumptech.glide.d_2.b))

        // The brand folder has no getter, so its lazy path creation is done inline here.
        if (brandDir == null) {
            brandDir =
                (baseDir as String?) + File.separator + "video_brand"
            val file = File(brandDir as String)
            if (!file.exists()) {
                file.mkdirs()
            }
        }

        val brandVideoDir = brandDir as String?
        folders.add(
            g5.a_2(
                File(brandVideoDir).listFiles(), com.bumptech.glide.d_2.d
            )
        )

        val defaultVideoDir = getDefaultVideoDir()
        folders.add(g5.a_2(File(defaultVideoDir).listFiles(), com.bumptech.glide.d_2.e))

        return folders
    }

    companion object {
        @JvmStatic
        fun getCachedFilePaths(): HashSet<String> {
            val cacheFiles = HashSet<String>()
            for (entry in n5.a_2.e.values as Collection<n5.a_2?>) {
                if (entry == null) continue
                val fileKey = entry.d
                if (fileKey != null) {
                    cacheFiles.add(ra.b_2.o(fileKey.csi(), fileKey.sns()).absolutePath)
                    cacheFiles.add(ra.b_2.b(fileKey.csi(), fileKey.sns()).absolutePath)
                }
            }
            for (entry in p5.a_2.a.values as Collection<p5.b_2?>) {
                if (entry == null) continue
                val csr = entry.b
                if (csr != null) {
                    cacheFiles.add(ra.b_2.o(csr.csi(), csr.sns()).absolutePath)
                    cacheFiles.add(ra.b_2.b(csr.csi(), csr.sns()).absolutePath)
                }
            }
            return cacheFiles
        }

        @JvmStatic
        fun loadQueue(
            sharedPreferences: SharedPreferences,
            executor: ScheduledThreadPoolExecutor,
        ): MediaCache {
            val topicOperationQueue = MediaCache(sharedPreferences, executor)
            synchronized(topicOperationQueue.splashDir as ArrayDeque<String>) {
                (topicOperationQueue.splashDir as ArrayDeque<String>).clear()
                val queueString =
                    (topicOperationQueue.baseDir as SharedPreferences).getString(
                        (topicOperationQueue.rewardDir as String),
                        ""
                    )
                // Only strings containing the separator are parsed at all, so a missing or empty
                // preference gives an empty queue.
                if (!TextUtils.isEmpty(queueString) && queueString!!.contains((topicOperationQueue.brandDir as String))) {
                    val topics =
                        queueString.split((topicOperationQueue.brandDir as String))
                    if (topics.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    for (topic in topics) {
                        if (!topic.isEmpty()) {
                            ((topicOperationQueue.splashDir as ArrayDeque<String>).add(topic))
                        }
                    }
                }
            }
            return topicOperationQueue
        }
    }

    /**
     * Builds one event from encodedFrom and hands it to the destination's executor together with
     * callback. The slot types are: defaultDir holds the context, baseDir the backend lookup,
     * rewardDir the name, splashDir the transformer and brandDir the encoding.
     */
    fun sendEvent(encodedFrom: k6.a_2, callback: k6.g_2) {
        val transportContext = defaultDir as n6.p_2
        val backends = baseDir as n6.j
        val transportName = rewardDir as String?
        if (transportName != null) {
            val transformer = splashDir as k6.e_2?
            if (transformer != null) {
                val encoding = brandDir as k6.c_2

                val destination = transportContext.c
                val backend = backends.b(encodedFrom.b)

                val builder = n6.h_2()
                builder.f = HashMap()
                // Two values are read from the context's a and b sources when the event is built.
                builder.d = transportContext.a.a()
                builder.e = transportContext.b.a()
                builder.a = transportName
                // The transformer turns encodedFrom.a into bytes, and those bytes are paired with
                // the encoding held in brandDir.
                builder.c = n6.l_2(encoding, transformer.apply(encodedFrom.a) as ByteArray)
                builder.b = null
                val priority = encodedFrom.c
                // The priority field is set only when encodedFrom.c is present; otherwise the
                // builder default stays.
                if (priority != null) {
                    builder.g = priority.a
                }
                val event = builder.b()

                destination.b.execute(e9_2(destination, backend, callback, event, 15))
                return
            }
            throw NullPointerException("Null transformer")
        }
        throw NullPointerException("Null transportName")
    }

    /**
     * Provider-style factory that constructs a new object on every call, resolving each dependency
     * at call time through its get(). Kind 3 builds o0_2, kind 4 builds he.d_2, and every other
     * kind falls through to s6.a_2, so the slots must hold providers of the matching types.
     */
    override fun get(): Any? {
        when (kind) {
            3 -> {
                // For kind 3, baseDir is read through its b field rather than through get().
                return o0_2(
                    (baseDir as ge.c_2).b as ra.g_2,
                    (rewardDir as og.a_2).get() as rc.d_2,
                    (brandDir as og.a_2).get() as he.k_2,
                    (splashDir as ge.d_2).get() as ee.l_2,
                    (defaultDir as og.a_2).get() as tg.g_2
                )
            }

            4 -> {
                return he.d_2(
                    (baseDir as og.a_2).get() as d1_2,
                    (rewardDir as og.a_2).get() as rc.d_2,
                    (brandDir as og.a_2).get() as ee.b_2,
                    (splashDir as og.a_2).get() as he.e_2,
                    (defaultDir as ge.d_2).get() as he.p_2
                )
            }

            else -> {
                return s6.a_2(
                    (baseDir as og.a_2).get() as Executor,
                    (rewardDir as og.a_2).get() as o6.d_2,
                    (brandDir as n6.q_2).get() as n6.q_2,
                    (splashDir as og.a_2).get() as u6.f_2,
                    (defaultDir as og.a_2).get() as u6.f_2
                )
            }
        }
    }

    /**
     * For kind 8, formats the five slots as a labelled RemoteEvent record. Every other kind uses
     * the default Object text.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                val snapshotVersion = baseDir as hc.n_2?
                val targetChanges = rewardDir as Map<*, *>?
                val targetMismatches = brandDir as Map<*, *>?
                val documentUpdates = splashDir as Map<*, *>?
                val resolvedLimboDocuments = defaultDir as Set<*>?
                return "RemoteEvent{" +
                        "snapshotVersion=" + snapshotVersion +
                        ", targetChanges=" + targetChanges +
                        ", targetMismatches=" + targetMismatches +
                        ", documentUpdates=" + documentUpdates +
                        ", resolvedLimboDocuments=" + resolvedLimboDocuments +
                        "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Banner loading. The slots must hold the adapter (defaultDir), the Context (baseDir), the
     * server parameters Bundle (rewardDir), the AppLovin size (brandDir) and the ad size
     * (splashDir).
     */
    override fun onInitializeSuccess() {
        val mediationAdapter = (defaultDir as com.google.ads.mediation.applovin.c_2)
        val context = baseDir as Context
        mediationAdapter.b = AppLovinSdk.getInstance(context)
        mediationAdapter.c = AppLovinUtils.retrieveZoneId(rewardDir as Bundle?)
        val appLovinAdSize = brandDir as AppLovinAdSize?
        Log.d("c", "Requesting banner of size " + appLovinAdSize + " for zone: " + mediationAdapter.c)
        val applovinSdk = mediationAdapter.b
        val adSize = splashDir as AdSize
        // The container gets its pixel size from the requested ad size before the ad view is built
        // inside it.
        val paramsFrameLayout = FrameLayout.LayoutParams(
            adSize.getWidthInPixels(context),
            adSize.getHeightInPixels(context)
        )

        val adContainer = FrameLayout(context)
        adContainer.layoutParams = paramsFrameLayout
        mediationAdapter.a = com.google.ads.mediation.applovin.b_2(
            applovinSdk,
            appLovinAdSize,
            adContainer, context
        )
        // The adapter is registered as display, click and event listener before any load, so
        // callbacks from the load below reach it.
        mediationAdapter.a.a.setAdDisplayListener(mediationAdapter)
        mediationAdapter.a.a.setAdClickListener(mediationAdapter)
        mediationAdapter.a.a.setAdViewEventListener(mediationAdapter)
        val zoneIdentifier = mediationAdapter.c
        // If no zone ID was found, the ad is requested by size alone; otherwise the zone ID
        // selects it.
        if (TextUtils.isEmpty(zoneIdentifier)) {
            mediationAdapter.b.adService.loadNextAd(appLovinAdSize, mediationAdapter)
        } else {
            mediationAdapter.b.adService.loadNextAdForZoneId(
                zoneIdentifier,
                mediationAdapter
            )
        }
    }

    /**
     * Failure path of signal generation. The exception is logged under the same tag by one of two
     * loggers, chosen by the zziL flag, and passed to the reporter when reporting is enabled. The
     * handler, if present, then gets "Internal error. " plus the message. Example: "timeout"
     * becomes "Internal error. timeout", and a null message becomes "Internal error. null".
     */
    override fun zza(exception: Throwable) {
        var message = exception.message
        val zziL = zzbhe.zziL
        if (zzbd.zzc().zzd(zziL) as Boolean) {
            zzt.zzh().zzh(exception, "SignalGeneratorImpl.generateSignals")
        } else {
            zzt.zzh().zzg(exception, "SignalGeneratorImpl.generateSignals")
        }

        val reporter = zzau.I(baseDir as qa.b_2, rewardDir as zzcdh)
        if (((zzbix.zze.zze() as Boolean) && (reporter != null))) {
            val signalGenerator = splashDir as zzfoe
            signalGenerator.zzj(exception)
            signalGenerator.zzd(false)
            reporter.zza(signalGenerator)
            reporter.zzh()
        }
        // Deliver the error to the callback.
        val internalHandler = brandDir as zzcda?
        if (internalHandler == null) return
        try {
            // Only this exact message is passed through without the prefix.
            if ("Unknown format is no longer supported." != message) {
                message = "Internal error. " + message
            }
            internalHandler.zzb(message)
        } catch (e1: RemoteException) {
            // A RemoteException from the handler is logged and not rethrown.
            zzo.zzg("", e1)
        }
    }

    /**
     * Success path of signal generation. It always sets flag B first, then either reports the
     * feature as disabled (zziF off) or validates the result and forwards it to the handler. Every
     * outcome is marked on signalGenerator with zzd(true) or zzd(false).
     */
    override fun zzb(result: Any?) {
        val internalHandler = brandDir as zzcda?
        val signalGenerator = splashDir as zzfoe
        val qaContext = baseDir as qa.b_2
        val signalGeneratorImpl = defaultDir as zzau

        val signalResult = result as zzbj?
        val reporter = zzau.I(qaContext, rewardDir as zzcdh)

        signalGeneratorImpl.B.set(true)

        val zziF = zzbhe.zziF
        if (zzbd.zzc().zzd(zziF) as Boolean) {
            try {
                // A null result still counts as success: the handler gets three nulls.
                if (signalResult == null) {
                    internalHandler?.zzc(null, null, null)
                    signalGenerator.zzd(true)
                    return
                }

                val requestJson: JSONObject
                try {
                    // The zzc string is preferred over zzb whenever it is non-empty. The same
                    // choice is repeated below when the payload is handed to the handler.
                    requestJson = if (!TextUtils.isEmpty(signalResult.zzc)) {
                        JSONObject(signalResult.zzc)
                    } else {
                        JSONObject(signalResult.zzb)
                    }
                } catch (e1: JSONException) {

                    zzo.zzi("Failed to create JSON object from the request string.")

                    if (internalHandler != null) {
                        val msg = e1.toString()
                        internalHandler.zzb("Internal error for request JSON: " + msg)
                    }

                    signalGenerator.zzj(e1)
                    signalGenerator.zzd(false)

                    zzt.zzh().zzg(e1, "SignalGeneratorImpl.generateSignals.onSuccess")
                    return
                }

                val requestId = requestJson.optString("request_id", "")

                // A missing request_id also yields an empty string, so both cases end here with an
                // error and zzd(false).
                if (TextUtils.isEmpty(requestId)) {

                    zzo.zzi("The request ID is empty in request JSON.")

                    internalHandler?.zzb("Internal error: request ID is empty in request JSON.")

                    signalGenerator.zzk("Request ID empty")
                    signalGenerator.zzd(false)
                    return
                }

                val extras = signalResult.zzf

                val useLoggingWithoutRoll = signalGeneratorImpl.p

                val baseSessionLoggingId = signalGeneratorImpl.q

                val recoverLoggingFromRollId = signalGeneratorImpl.r

                // -1 marks an absent key, so the counter value from s is written only when the
                // bundle has none, and an existing value is kept.
                if (useLoggingWithoutRoll && extras != null) {
                    val idNo = extras.getInt(recoverLoggingFromRollId, -1)
                    if (idNo == -1) {
                        extras.putInt(recoverLoggingFromRollId, signalGeneratorImpl.s.get())
                    }
                }

                if (signalGeneratorImpl.o && extras != null) {
                    val sessionId = extras.getString(baseSessionLoggingId)
                    if (TextUtils.isEmpty(sessionId)) {
                        // The session ID is computed once, cached in u, and reused on later calls.
                        if (TextUtils.isEmpty(signalGeneratorImpl.u)) {
                            signalGeneratorImpl.u =
                                zzt.zzc().zze(signalGeneratorImpl.b, signalGeneratorImpl.t.afmaVersion)
                        }
                        extras.putString(baseSessionLoggingId, signalGeneratorImpl.u)
                    }
                }

                if (internalHandler != null) {
                    val template = signalResult.zza
                    if (!TextUtils.isEmpty(signalResult.zzc)) {
                        val jsonPayload = signalResult.zzc
                        internalHandler.zzc(template, jsonPayload, extras)
                    } else {
                        val jsonPayload = signalResult.zzb
                        internalHandler.zzc(template, jsonPayload, extras)
                    }
                }

                signalGenerator.zzd(true)
            } catch (e2: RemoteException) {
                signalGenerator.zzj(e2)
                signalGenerator.zzd(false)
                zzo.zzg("", e2)
                zzt.zzh().zzg(e2, "SignalGeneratorImpl.generateSignals.onSuccess")
            } finally {
                // The finally block also runs after the early returns above, so every outcome in
                // this branch is reported when reporting is on.
                if (((zzbix.zze.zze() as Boolean) && (reporter != null))) {
                    reporter.zza(signalGenerator)
                    reporter.zzh()
                }
            }
            return
        }

        // Reached only when zziF is off; the handler is told that generation is disabled, and any
        // RemoteException is logged.
        if (internalHandler != null) {
            try {
                val msg = "QueryInfo generation has been disabled."
                internalHandler.zzb(msg)
            } catch (e: RemoteException) {
                val logMsg = "QueryInfo generation has been disabled." + e.toString()
                zzo.zzf(logMsg)
            }
        }

        if (((zzbix.zze.zze() as Boolean) && (reporter != null))) {
            signalGenerator.zzk("QueryInfo generation has been disabled.")
            signalGenerator.zzd(false)
            reporter.zza(signalGenerator)
            reporter.zzh()
        }
    }

    /**
     * Only for kind 11 instances. The raw value, null included, is stored under key. The state
     * flows registered under that key in brandDir and splashDir then take the value. Keys with no
     * flow entry trigger no call.
     */
    fun putValue(value: Any?, key: String) {
        (baseDir as LinkedHashMap<String, Any?>)[key] = value
        (brandDir as LinkedHashMap<String, MutableStateFlow<Any?>?>)[key]?.value = value
        (splashDir as LinkedHashMap<String, MutableStateFlow<Any?>?>)[key]?.value = value
    }
}
