/*
 * Holds an id and a DESA string, each settable through the two-argument constructor or its own
 * setter, with no checks on either.
 */
package id.go.brarito.pbtoday.model;

public class ModelDesa {

    String id;
    String DESA;

    public ModelDesa() {}

    public ModelDesa(String id, String DESA) {
        this.id = id;
        this.DESA = DESA;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setDESA(String DESA) {
        this.DESA = DESA;
    }
    public String getId() {
        return id;
    }

    public String getDESA() {
        return DESA;
    }
}
