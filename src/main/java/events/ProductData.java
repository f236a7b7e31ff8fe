/*
 * Immutable product-data value wrapping a nullable product id, with equality and hashing based
 * only on that id.
 */
package events;

final class ProductData extends ProductDataSupertype {
    private final Integer productId;

    ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override // events.ProductDataSupertype
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This matches any ProductDataSupertype by product id, so two instances with null ids are
        // equal.
        if (o instanceof ProductDataSupertype) {
            Integer num = this.productId;
            Integer productId2 = ((ProductDataSupertype) o).getProductId();
            if (num == null) {
                if (productId2 == null) {
                    return true;
                }
            } else if (num.equals(productId2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // A null id hashes as 0, so the result is 0 ^ 1000003 = 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
