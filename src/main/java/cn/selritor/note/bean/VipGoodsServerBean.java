package cn.selritor.note.bean;

import java.math.BigDecimal;

/**
 * 会员商品的回复; VipType is one of the goods.
 */
public class VipGoodsServerBean extends BaseBean {

    public static class VipType {
        private String name;
        private BigDecimal discountedPrice;
        private BigDecimal originalPrice;
        private boolean canBuy;

        public String getName() {
            return name;
        }

        public BigDecimal getDiscountedPrice() {
            return discountedPrice;
        }

        public BigDecimal getOriginalPrice() {
            return originalPrice;
        }

        public boolean isCanBuy() {
            return canBuy;
        }
    }
}
