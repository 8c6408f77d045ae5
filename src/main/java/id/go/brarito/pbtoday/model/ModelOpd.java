/*
 * Holds an id plus the OPD and OPD_panjang strings. These fields share their names with
 * ModelBerita fields but are set here only through the constructor or the setters.
 */
package id.go.brarito.pbtoday.model;

public class ModelOpd {

    String id;
    String OPD;
    String OPD_panjang;

    public ModelOpd() {}

    /**
     * Argument order is id, OPD, OPD_panjang. All three are strings, so swapping them still
     * compiles.
     */
    public ModelOpd(String id, String OPD, String OPD_panjang) {
        this.id = id;
        this.OPD = OPD;
        this.OPD_panjang = OPD_panjang;
    }

    public void setOPD_panjang(String OPD_panjang) {
        this.OPD_panjang = OPD_panjang;
    }
    public void setOPD(String OPD) {
        this.OPD = OPD;
    }
    public String getOPD_panjang() {
        return OPD_panjang;
    }

    public String getOPD() {
        return OPD;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
