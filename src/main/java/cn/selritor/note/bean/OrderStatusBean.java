package cn.selritor.note.bean;

/**
 * 订单状态的回复.
 */
public class OrderStatusBean extends BaseBean {
}
