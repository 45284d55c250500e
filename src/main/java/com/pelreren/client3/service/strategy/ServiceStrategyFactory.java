/*
 * Holds one lazily built map from service function codes to strategy objects and hands the objects
 * out by code. getInstance creates the single factory on first use, and the constructor fills the
 * map once through registerStrategy, so each strategy object is stored and reused for every later
 * lookup. Callers pass a code to getStrategy and then call jump on the object that comes back.
 */
package com.pelreren.client3.service.strategy;

import java.util.HashMap;
import java.util.Map;

public class ServiceStrategyFactory {

    /**
     * This is the key under which EstateStrategy is registered below, and because it is public,
     * other code can use the same value.
     */
    public static final String ESTATE_FUNCTION_CODE = "ET9989";

    private static ServiceStrategyFactory instance;

    /**
     * Filled only in the constructor; after that, it is only read by getStrategy.
     */
    private Map<String , ServiceStrategy> mStrategyMap = new HashMap<>();

    private ServiceStrategyFactory() {
        registerStrategy();
    }

    /**
     * The second check inside the lock stops a thread that waited on the lock from building
     * another factory after a different thread has already built one.
     */
    public static ServiceStrategyFactory getInstance(){
        if(instance == null){
            synchronized (ServiceStrategyFactory.class){
                if(instance == null){
                    instance = new ServiceStrategyFactory();
                }
            }
        }
        return instance;
    }

    private void registerStrategy(){
        // A later put with the same key would replace an earlier one. Each key here is distinct,
        // and several codes map to their own instances of one class, such as the five
        // Property3Strategy entries.
        mStrategyMap.put("ET0103", new HouseKeeperStrategy());
        mStrategyMap.put("ET9901", new MyCommunityStrategy());
        mStrategyMap.put("ET9902", new AnnoListStrategy());
        mStrategyMap.put("ET9903", new MyKeyNewStrategy());
        mStrategyMap.put("ET9923", new MyKeyTongTongStrategy());
        mStrategyMap.put("ET9904", new Property3Strategy());
        mStrategyMap.put("ET9997", new Property3Strategy());
        mStrategyMap.put("ET9998", new Property3Strategy());
        mStrategyMap.put("ET9999", new Property3Strategy());
        mStrategyMap.put("ET9905", new ArticleReleaseStrategy());
        mStrategyMap.put("ET9906", new DiDiStrategy());
        mStrategyMap.put("ET9908", new CreditStrategy());
        mStrategyMap.put("ET9909", new InsuranceStrategy());
        mStrategyMap.put("ET9910", new WantParkingStrategy());
        mStrategyMap.put("ET9912", new OneKeyOpenDoorStrategy());
        mStrategyMap.put("ET9920", new LadderOpenStrategy());
        mStrategyMap.put("ET9913", new IntercomListStrategy());
        mStrategyMap.put("ET9914", new BraceLetStrategy());
        mStrategyMap.put("ET9915", new InvitingVisitorStrategy());
        mStrategyMap.put("ET9916", new InvitingVisitorTongTongStrategy());
        mStrategyMap.put("ET010101", new ReportWarrantyStrategy());
        mStrategyMap.put("ET02", new ReportWarrantyStrategy());
        mStrategyMap.put("ET9936", new ComplainStrategy());
        mStrategyMap.put("ET010102", new ReportAddStrategy());
        mStrategyMap.put("ET010103", new ReportAddStrategy());
        mStrategyMap.put("ET010104", new ReportAddStrategy());
        mStrategyMap.put("ET010107", new ReportAddStrategy());
        mStrategyMap.put("ET010108", new ReportAddStrategy());
        mStrategyMap.put("ET010106", new PropertyPraiseStrategy());
        mStrategyMap.put("ES0101", new HomeWarrantyStrategy());
        mStrategyMap.put("ET020202", new DecorationHomeStrategy());
        mStrategyMap.put("LS101", new UserIntegralStrategy());
        mStrategyMap.put("ET9925", new MyCarStrategy());
        mStrategyMap.put("LQ0000", new ReportOrderDetailStrategy());
        mStrategyMap.put("LQ0001", new StartConversationStrategy());
        mStrategyMap.put("LQ0002", new HouseKeeperEvaluationStrategy());
        mStrategyMap.put("LQ0003", new Property3Strategy());
        mStrategyMap.put("ET9939", new SipNewRechargePaymentHomeStrategy());
        mStrategyMap.put("ET00H5", new PelreRenH5Strategy());
        mStrategyMap.put("WX", new WXMiniProgramStarategy());
        mStrategyMap.put("ZFB", new ZFBMiniProgramStartategy());
        mStrategyMap.put(ESTATE_FUNCTION_CODE, new EstateStrategy());
        mStrategyMap.put("ET9919", new HealthCodeOpenDoorStrategy());
        mStrategyMap.put("ET9924", new RemoteOpenDoorStrategy());
        mStrategyMap.put("ET9918", new WannaParkStrategy());
        mStrategyMap.put("APP0001", new MyCouponStrategy());
        mStrategyMap.put("APP0002", new LoginStrategy());
        mStrategyMap.put("APP0003", new SelectCommunityStrategy());
    }

    /**
     * Returns null for a code that is not registered, for example "ET0000", so callers must check
     * the result before calling jump.
     */
    public ServiceStrategy getStrategy(String type){
        return mStrategyMap.get(type);
    }
}
