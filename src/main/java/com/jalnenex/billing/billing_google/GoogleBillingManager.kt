/*
 * Connects the app's purchase backend to Google Play Billing. It keeps one lazily built
 * BillingClient, tracks the connection in a StateFlow, caches SKU details and turns billing
 * callbacks into PurchaseResult values and log events. init must run first: it stores an action
 * that queries products and restores purchases, then watches the connection state, reconnecting
 * after a growing delay and running that action whenever it sees Connected. purchase waits for a
 * connection and an activity, launches the billing flow, then waits for the purchases listener to
 * move purchaseState off NONE. Completed purchases are acknowledged, and an acknowledged flag is
 * kept in preferences.
 */
package com.jalnenex.billing.billing_google

import android.app.Activity
import android.app.Application
import android.util.Log

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.USER_CANCELED
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails

import com.jalnenex.billing.core.BillingStateStore
import com.jalnenex.billing.core.PurchaseBackend

import com.jalnenex.billing.core.ConnectionState
import com.jalnenex.billing.core.LogEvent
import com.jalnenex.billing.core.ProductInfo
import com.jalnenex.billing.core.ProductRequest
import com.jalnenex.billing.core.ProductType
import com.jalnenex.billing.core.PurchaseResult
import com.jalnenex.billing.core.SubscriptionPeriod

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class GoogleBillingManager(
    private val application: Application,
    private val preferences: BillingStateStore,
    private val activityObserver: ActivityTracker,
    private val logEvent: (LogEvent) -> Unit
) : PurchaseBackend,
    CoroutineScope {
    /**
     * Does nothing until init replaces it, so a reconnect through tryReconnect before init only
     * connects and loads nothing.
     */
    private var initAction: suspend () -> Unit = {}
    private var initJob: Job? = null
    /**
     * Filled only by queryProducts, which clears it first. launchBillingFlow and getProductsInfo
     * read it, and an empty map makes getProductsInfo try to reconnect.
     */
    private val skuDetailsById: HashMap<String, SkuDetails> = hashMapOf()
    private val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Disconnected)
    /**
     * purchase resets this to NONE and then waits for the listener to set any other value, which
     * ends that wait.
     */
    private val purchaseState = MutableStateFlow(PurchaseState.NONE)
    /**
     * Built on first use. Because of this, purchasesUpdatedListener, which is declared further
     * down, is already initialized when the builder reads it.
     */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(application)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private val billingClient by billingClientLazy

    /**
     * Keys are SkuDetails.type strings. Any type not listed here becomes UNDEFINED through
     * ProductType(details).
     */
    private val productType = mapOf(
        "inapp" to ProductType.LIFETIME,
        "subs" to ProductType.SUBSCRIPTION,
        "consumable" to ProductType.CONSUMABLE
    )

    /**
     * Used only for the failure reason in logs. A code missing here, such as 4, is logged as
     * UNKNOWN.
     */
    private val responseCodeName = mapOf(
        -3 to "SERVICE_TIMEOUT",
        -2 to "FEATURE_NOT_SUPPORTED",
        -1 to "SERVICE_DISCONNECTED",
        0 to "OK",
        1 to "USER_CANCELED",
        2 to "SERVICE_UNAVAILABLE",
        3 to "BILLING_UNAVAILABLE",
        5 to "DEVELOPER_ERROR",
        6 to "ERROR",
        7 to "ITEM_ALREADY_OWNED",
        8 to "ITEM_NOT_OWNED"
    )

    /**
     * Sets purchaseState first, which is what resumes a waiting purchase call. After that it logs
     * the outcome for the SKU that launchBillingFlow recorded.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (val s = billingResult.responseCode) {
            OK -> {
                // An OK result with no purchases counts as an error and clears the stored
                // acknowledged flag.
                if (purchases.isNullOrEmpty()) {
                    purchaseState.value = PurchaseState.ERROR
                    preferences.setAcknowledged(false)
                } else {
                    purchaseState.value = PurchaseState.SUCCESS
                    payComplete(purchases)
                }
            }

            else -> purchaseState.value = if (s == USER_CANCELED) {
                PurchaseState.CANCELLED
            } else {
                PurchaseState.ERROR
            }
        }

        // With no pending SKU, for example on a callback for a flow this class did not launch,
        // nothing is logged.
        val skuDetails = pendingSku ?: return@PurchasesUpdatedListener

        val params = mutableMapOf(
            "product_id" to skuDetails.sku,
            "source" to source,
            "currency" to skuDetails.priceCurrencyCode,
            "price" to skuDetails.priceAmountMicros.toString()
        )

        // Matched by the purchase's first SKU, so order_id is added only if that SKU equals the
        // pending one.
        val purchase = purchases?.firstOrNull { it.sku == skuDetails.sku }

        purchase?.let {
            params["order_id"] = it.orderId
        }

        when (billingResult.responseCode) {
            0 -> {
                // On success the raw micros value is replaced by the formatted price string. For
                // example, "990000" becomes the store's display price.
                params["price"] = skuDetails.price
                logEvent(LogEvent("purchase_success", params))
            }

            else -> {
                params["reason"] = responseCodeName[billingResult.responseCode] ?: "UNKNOWN"
                logEvent(LogEvent("purchase_failed", params))
            }
        }

        // Cleared so that a later callback is not logged against the same product.
        pendingSku = null
    }

    /**
     * Only writes connectionState. The init collector, tryReconnect and purchase each react to the
     * new value.
     */
    private val billingStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                OK -> connectionState.value = ConnectionState.Connected
                else -> connectionState.value = ConnectionState.Error(billingResult.responseCode)
            }
        }

        override fun onBillingServiceDisconnected() {
            connectionState.value = ConnectionState.Disconnected
        }
    }

    /**
     * Named like the enum, so the ProductInfo mapping below calls this lookup rather than a
     * constructor.
     */
    private fun ProductType(details: SkuDetails) = productType.getOrElse(details.type) {
        ProductType.UNDEFINED
    }

    /**
     * Set by launchBillingFlow and read only when the listener builds its log parameters.
     */
    private var source: String = ""
    private var pendingSku: SkuDetails? = null

    // grows the delay between reconnect attempts, up to a limit
    private var reconnectAttempts = 0

    /**
     * Reassigned in init, so each init call starts a fresh parent Job for later launches.
     */
    override var coroutineContext: CoroutineContext = Job() + Dispatchers.Default

    /**
     * Only PURCHASED entries count, so a list of pending purchases returns early and leaves the
     * stored flag unchanged. The flag is set to true before acknowledgement runs, and a failed
     * acknowledgement is only logged.
     */
    private fun payComplete(purchases: List<Purchase>) {
        val completed = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        if (completed.isEmpty()) {
            return
        }
        preferences.setAcknowledged(true)
        launch(coroutineContext) {
            completed.forEach {
                if (!it.isAcknowledged) {
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(it.purchaseToken)
                    billingClient.acknowledgePurchase(params.build()) { billingResult ->
                        if (billingResult.responseCode != OK) {
                            Log.w("purchaseAcknowledge", "Acknowledge failed")
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the synchronous queryPurchases for both SKU types. If either call fails the result is
     * Error, even when the other call found purchases.
     */
    private fun queryPurchases(): PurchaseResult {
        val inAppResult = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
        val subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val allPurchases = mutableListOf<Purchase>()
        allPurchases.apply {
            addAll(inAppResult.purchasesList.orEmpty())
            addAll(subscriptionResult.purchasesList.orEmpty())
        }
        return if (inAppResult.responseCode != OK || subscriptionResult.responseCode != OK) {
            PurchaseResult.Error
        } else if (inAppResult.purchasesList.isNullOrEmpty() && subscriptionResult.purchasesList.isNullOrEmpty()) {
            preferences.setAcknowledged(false)
            PurchaseResult.NoPurchases
        } else {
            payComplete(allPurchases)
            PurchaseResult.Success
        }
    }

    /**
     * Only LIFETIME requests are sent. CONSUMABLE requests are queried by neither this call nor
     * the subscription call, so they never reach the cache.
     */
    private suspend fun queryInAppDetails(products: List<ProductRequest>) = billingClient.querySkuDetails(
        SkuDetailsParams.newBuilder()
            .setSkusList(
                products
                    .filter { it.type == ProductType.LIFETIME }
                    .map { it.id }
            )
            .setType(BillingClient.SkuType.INAPP)
            .build()
    )

    /**
     * Subscriptions are queried first, then in-app products, and the cache is replaced only after
     * both calls return. A null detail list adds nothing.
     */
    private suspend fun queryProducts(products: List<ProductRequest>) {
        val subscriptions = billingClient.querySkuDetails(
            SkuDetailsParams.newBuilder()
                .setSkusList(
                    products
                        .filter { it.type == ProductType.SUBSCRIPTION }
                        .map { it.id }
                )
                .setType(BillingClient.SkuType.SUBS)
                .build()
        )
        val inApp = queryInAppDetails(products)
        skuDetailsById.apply {
            clear()
            putAll(subscriptions.skuDetailsList?.map { it.sku to it }.orEmpty())
            putAll(inApp.skuDetailsList?.map { it.sku to it }.orEmpty())
        }
    }

    /**
     * source is stored even when the product is missing from the cache. pendingSku is set before
     * the flow starts so that the listener can match the result.
     */
    private fun launchBillingFlow(activity: Activity, product: ProductRequest, source: String): PurchaseResult {
        this.source = source
        val skuDetails = skuDetailsById[product.id] ?: return PurchaseResult.ProductNotFound
        pendingSku = skuDetails
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // On a NullPointerException the method returns Error at once. pendingSku stays set.
        val result = try {
            billingClient.launchBillingFlow(activity, params)
        } catch (npe: NullPointerException) {
            // launching the flow can throw; reported as an error
            return PurchaseResult.Error
        }
        return when (result.responseCode) {
            OK -> PurchaseResult.Success
            else -> {
                val code = result.responseCode
                PurchaseResult.Failure(code)
            }
        }
    }

    /**
     * Without retry the delay is always 500 ms. With retry the attempt count grows by one while
     * count × 500 is below 10,000. Attempt counts 0, 1 and so on give delays of 500, 1000 and
     * onward, until the count reaches 20 and the delay stays at 10,000 ms.
     */
    private suspend fun startConnection(retry: Boolean) {
        var startMs = 500L
        if (retry) {
            val toAdd = reconnectAttempts * 500L
            if (toAdd < 10_000L) {
                reconnectAttempts++
            }
            startMs = reconnectAttempts * 500L
        }
        delay(startMs)

        // Set before connecting so that the init collector ignores this state instead of
        // scheduling another retry.
        connectionState.value = ConnectionState.Connecting
        billingClient.startConnection(billingStateListener)
    }

    /**
     * The StateFlow emits its current value first. If it is Connected and the client is ready,
     * initAction runs; for every other state a connection starts after 500 ms. Returns null if
     * Connected is not seen within 5 seconds.
     */
    private suspend fun tryReconnect() = withTimeoutOrNull(5000L) {
        connectionState
            .onEach {
                when {
                    it == ConnectionState.Connected && billingClient.isReady -> initAction()
                    else -> startConnection(false)
                }
            }
            .filter { it == ConnectionState.Connected }
            .first()
    }

    /**
     * Each Connected emission, including one after a later reconnect, runs initAction and then
     * onComplete. Disconnected and Error both schedule a connection with growing delay, and the
     * initial Disconnected value starts the first attempt.
     */
    override fun init(products: List<ProductRequest>, onComplete: () -> Unit) {
        coroutineContext = Job() + Dispatchers.Default
        initAction = {
            queryProducts(products)
            restorePurchases()
        }
        initJob = launch {
            connectionState
                .onEach {
                    when (it) {
                        ConnectionState.Connected -> {
                            initAction()
                            onComplete()
                        }

                        ConnectionState.Connecting -> Unit
                        else -> {
                            startConnection(true)
                        }
                    }
                }.launchIn(this)
        }
    }

    /**
     * Moves the blocking purchase queries onto the Default dispatcher.
     */
    override suspend fun restorePurchases(): PurchaseResult = withContext(Dispatchers.Default) {
        queryPurchases()
    }

    /**
     * The reconnect result is ignored, so this can still return an empty list after the 5 second
     * wait.
     */
    override suspend fun getProductsInfo(): List<ProductInfo> {
        if (skuDetailsById.isEmpty()) {
            tryReconnect()
        }
        return skuDetailsById.map { (productId, details) ->
            ProductInfo(
                productId,
                details.toString(),
                details.price,
                details.priceAmountMicros,
                ProductType(details),
                details.priceCurrencyCode,
                SubscriptionPeriod.parse(details.subscriptionPeriod),
                details.freeTrialPeriod.let {
                    // An empty free trial string means no trial, and parse is not called for it.
                    if (it == "") SubscriptionPeriod.None
                    else SubscriptionPeriod.parse(it)
                }
            )
        }
    }

    override suspend fun purchase(product: ProductRequest, source: String): PurchaseResult {
        purchaseState.value = PurchaseState.NONE

        // Only the wait for a connection has the 5 second limit. On timeout the chain yields null
        // and the method returns Unknown. After that, it waits for an activity and for the
        // listener without any limit.
        return withTimeoutOrNull(5000L) {
            connectionState
                .onEach {
                    when {
                        it == ConnectionState.Connected && billingClient.isReady -> Unit
                        else -> {
                            startConnection(false)
                        }
                    }
                }
                .filter { it == ConnectionState.Connected }
                .first()
                .let { flowOf(it) }
        }?.combine(
            activityObserver.activityFlow.filterNotNull()
        ) { _, activity -> activity }
            ?.map { it as Activity }
            ?.map { activity ->
                launchBillingFlow(activity, product, source)
            }
            ?.combine(
                purchaseState.filter { it != PurchaseState.NONE }
            ) { result: PurchaseResult, state: PurchaseState ->
                when (state) {
                    // SUCCESS passes through the launch result, so a launch Failure or
                    // ProductNotFound is still reported. The filter above keeps NONE from reaching
                    // this point.
                    PurchaseState.SUCCESS,
                    PurchaseState.NONE -> result
                    PurchaseState.ERROR -> PurchaseResult.Error
                    PurchaseState.CANCELLED -> PurchaseResult.Cancelled
                }
            }?.firstOrNull()
            ?: PurchaseResult.Unknown
    }

    // Play Billing 4 gives a purchase's products as a list; the app buys one product at a time.
    private val Purchase.sku: String?
        get() = skus.firstOrNull()

    /**
     * NONE means no listener callback yet for the current purchase call.
     */
    private enum class PurchaseState {
        NONE, SUCCESS, ERROR, CANCELLED
    }
}
