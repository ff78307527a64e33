/*
 * Connects to Google Play Billing and carries out purchases requested by a page in a WebView.
 * setup must run first: it stores the activity, WebView and listener and starts the billing
 * connection. purchase reports "unavailable" while the connection is not ready; otherwise it
 * queries the product's details and then launches Play's purchase screen. Any failure before
 * launch, and every result of the flow, goes through onPurchasesUpdated. That method turns the
 * response code into a string resource for the listener and, on success, calls the page once per
 * product in each purchase.
 */
package galvoria.idlemmo.ui.common;

import android.app.Activity;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import galvoria.idlemmo.R;

/**
 * Runs Google Play purchases asked for by a page and reports each outcome to that page, through
 * its googlePurchaseComplete(productId, purchaseToken) function, and to the user.
 */
public class MMOBillingProcessor implements PurchasesUpdatedListener {

    private Activity mActivity;
    private WebView mWebView;
    private EventsListener mListener;
    /**
     * Created in setup with this object as its purchases listener, so the outcomes of
     * launchBillingFlow come back to onPurchasesUpdated.
     */
    private BillingClient mBillingClient;

    public void setup(Activity activity, WebView webView, EventsListener listener) {
        mActivity = activity;
        mWebView = webView;
        mListener = listener;
        mBillingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // Both connection callbacks are empty, so readiness is checked only through isReady when
        // purchase is called.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Looks the product up, as a subscription or a one-time product, and opens Play's purchase
     * screen for it.
     */
    public void purchase(String productId, boolean isSubscription) {
        if (mBillingClient == null || !mBillingClient.isReady()) {
            mListener.showPurchaseResponse(R.string.purchase_unavailable);
            return;
        }
        // The type picks which catalogue is searched. A product id queried with the wrong flag
        // comes back with an empty list, and below it ends up reported as purchase_failed.
        String type = isSubscription ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType(type).build()))
                .build();
        // The details callback may run off the main thread, so the rest switches to the UI thread
        // before it touches the activity and launches the flow.
        mBillingClient.queryProductDetailsAsync(params, (result, details) -> mActivity.runOnUiThread(() -> {
            // Passing the query result on with null purchases reuses the code mapping. A non-OK
            // code maps as usual; OK with no details reaches the empty-purchases branch and shows
            // purchase_failed.
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details.isEmpty()) {
                onPurchasesUpdated(result, null);
                return;
            }
            BillingFlowParams.ProductDetailsParams.Builder product =
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details.get(0));
            // Only subscriptions carry offer details, and for them the first offer's token is
            // used. For one-time products the list is null and no token is set.
            List<ProductDetails.SubscriptionOfferDetails> offers = details.get(0).getSubscriptionOfferDetails();
            if (offers != null && !offers.isEmpty()) product.setOfferToken(offers.get(0).getOfferToken());
            BillingResult launch = mBillingClient.launchBillingFlow(mActivity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(Collections.singletonList(product.build())).build());
            // An OK launch only means Play's screen opened. The purchase outcome arrives later,
            // when the client calls onPurchasesUpdated.
            if (launch.getResponseCode() != BillingClient.BillingResponseCode.OK) onPurchasesUpdated(launch, null);
        }));
    }

    /**
     * Outcome of a purchase flow, called by the billing client on the main thread.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                // OK with no purchases is also what purchase passes when the product was not
                // found, so it is shown as a failure.
                if (purchases == null || purchases.isEmpty()) {
                    mListener.showPurchaseResponse(R.string.purchase_failed);
                    return;
                }
                for (Purchase purchase : purchases) {
                    for (String productId : purchase.getProducts()) {
                        // JSONObject.quote wraps each value in double quotes and escapes quotes,
                        // backslashes and control characters, so ids and tokens reach the script
                        // as string literals. For product p with token t the page runs
                        // googlePurchaseComplete("p", "t"), and a purchase covering two products
                        // makes two calls.
                        mWebView.evaluateJavascript("googlePurchaseComplete(" + JSONObject.quote(productId)
                                + ", " + JSONObject.quote(purchase.getPurchaseToken()) + ")", null);
                    }
                }
                mListener.showPurchaseResponse(R.string.purchase_success);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                mListener.showPurchaseResponse(R.string.purchase_cancelled);
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            // These three codes mean Play itself could not be reached, not that the purchase was
            // refused.
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                mListener.showPurchaseResponse(R.string.purchase_unavailable);
                break;
            // Every other code, such as ITEM_ALREADY_OWNED or DEVELOPER_ERROR, shows the generic
            // failure message.
            default:
                mListener.showPurchaseResponse(R.string.purchase_failed);
        }
    }

    /**
     * Receives the string resource of a purchase's outcome.
     */
    public interface EventsListener {
        void showPurchaseResponse(int message);
    }
}
