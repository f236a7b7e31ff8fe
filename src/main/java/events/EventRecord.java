/*
 * Immutable event value that holds a nullable code, a required payload and priority, and optional
 * product data. Equality, hashing and text output are built field by field from these four values.
 */
package events;

final class EventRecord extends Event {
    private final Integer code;
    private final Object payload;
    private final EventPriority priority;
    private final ProductDataSupertype productData;

    EventRecord(Integer code, Object payload, EventPriority priority, ProductDataSupertype productData, EventContext eventContext) {
        this.code = code;
        // The payload and priority are checked here, so every other method can call them without a
        // null check. The code and product data may be null.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override // events.Event
    public Integer getCode() {
        return this.code;
    }

    @Override // events.Event
    public EventContext getEventContext() {
        return null;
    }

    @Override // events.Event
    public Object getPayload() {
        return this.payload;
    }

    @Override // events.Event
    public EventPriority getPriority() {
        return this.priority;
    }

    @Override // events.Event
    public ProductDataSupertype getProductData() {
        return this.productData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This accepts any Event, not only EventRecord, so a record can equal another Event
        // subclass whose getters return the same values. The code and product data compare
        // null-safely.
        if (o instanceof Event) {
            Event eventVar = (Event) o;
            Integer num = this.code;
            if (num == null ? eventVar.getCode() == null : num.equals(eventVar.getCode())) {
                if (this.payload.equals(eventVar.getPayload()) && this.priority.equals(eventVar.getPriority())) {
                    ProductDataSupertype productDataSupertype = this.productData;
                    if (productDataSupertype == null ? eventVar.getProductData() == null : productDataSupertype.equals(eventVar.getProductData())) {
                        eventVar.getEventContext();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        // Each field is folded in with XOR and a multiply by 1000003, and a null field counts as
        // 0. With a null code, hashing starts from (0 ^ 1000003) * 1000003, and then the payload's
        // hash is mixed in.
        int hashCode = num == null ? 0 : num.hashCode();
        int hashCode2 = (((hashCode ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003;
        int hashCode3 = this.priority.hashCode();
        ProductDataSupertype productDataSupertype = this.productData;
        return (((hashCode2 ^ hashCode3) * 1000003) ^ (productDataSupertype != null ? productDataSupertype.hashCode() : 0)) * 1000003;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + ((Object) null) + "}";
    }
}
