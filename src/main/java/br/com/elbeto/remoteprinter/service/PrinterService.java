/*
 * Builds one thermal-printer ticket per order and prints it on the printer named by the order's
 * sector. For each order, print creates a fresh BaseData list, fills it by calling populateHeader,
 * populateInfos, populateOrder and populateFooter in that order, and hands it to a ThermalPrinter.
 * The list order is the print order. The populate methods append a row only when its source data
 * is present, so missing customer, origin, cashier or operation data drops those lines.
 */
package br.com.elbeto.remoteprinter.service;

import br.com.elbeto.remoteprinter.enumeration.PaymentStatusTypeEnum;
import br.com.elbeto.remoteprinter.response.eagle.AssocRemotePrinterSectorResponse;
import br.com.elbeto.remoteprinter.response.eagle.Cashier;
import br.com.elbeto.remoteprinter.response.eagle.OrderResponse;
import br.com.elbeto.remoteprinter.response.eagle.ProductResponse;
import br.com.elbeto.remoteprinter.response.eagle.RemotePrinterSector;
import br.com.elbeto.remoteprinter.thermal.ThermalPrinter;
import br.com.elbeto.remoteprinter.thermal.consts.Const;
import br.com.elbeto.remoteprinter.thermal.enums.Align;
import br.com.elbeto.remoteprinter.thermal.pojo.BaseData;
import br.com.elbeto.remoteprinter.thermal.pojo.LineData;
import br.com.elbeto.remoteprinter.thermal.pojo.RowData;
import br.com.elbeto.remoteprinter.thermal.pojo.SpaceData;
import br.com.elbeto.remoteprinter.thermal.pojo.TitleData;
import br.com.elbeto.remoteprinter.thermal.pojo.WordData;
import br.com.elbeto.remoteprinter.utils.PrinterUtil;
import br.com.elbeto.remoteprinter.utils.Utils;

import java.awt.Font;
import java.awt.print.PrinterException;
import java.util.ArrayList;
import java.util.List;

import javax.print.PrintService;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PrinterService {

    public PrintService[] listPrinters(){
        return PrinterUtil.listPrinters();
    }

    public void print(RemotePrinterSector remotePrinterSector) throws PrinterException {
        // One ThermalPrinter serves every order in the sector and is bound to the sector's printer
        // name. The first argument, 50 * 4 = 200, is passed through as is.
        ThermalPrinter thermalPrinter = new ThermalPrinter(50 * 4, remotePrinterSector.getSector().getPrinter());
        AssocRemotePrinterSectorResponse sector = remotePrinterSector.getSector();

        for(OrderResponse order : remotePrinterSector.getOrders()){

            // Each order gets a new list, so its ticket is printed separately. A PrinterException
            // on any order skips the remaining orders of the sector and propagates to
            // OrderService.
            List<BaseData> list = new ArrayList<>();
            populateHeader(sector, order, list);
            populateInfos(order, list);
            populateOrder(order, list);
            populateFooter(list);

            thermalPrinter.print(list);
        }
    }

    private void populateFooter(List<BaseData> list) {
        // The same two-line centered footer ends every ticket.
        list.add(new WordData("Impressão automática", Align.CENTER, Font.BOLD, Const.PADDING));
        list.add(new WordData("v1.2.3", Align.CENTER, Font.BOLD, Const.PADDING));
    }

    private void populateOrder(OrderResponse order, List<BaseData> list) {

        // A section heading, then a small column header. Each product row below fills the same two
        // columns.
        list.add(new LineData("Produtos", true, Font.PLAIN, Const.FONTSIZE_10));
        list.add(new RowData("Qtd", "Nome", Font.PLAIN, Const.FONTSIZE_7));

        for(ProductResponse productResponse : order.getCart().getProducts()){

            // A literal .000 is appended to the quantity, so an integer quantity 2 prints as
            // 2.000. The name is upper-cased.
            list.add(new RowData(productResponse.getQuantity().toString()+".000", productResponse.getName().toUpperCase()));

            // Add-ons are listed under their own label in italics, only when the list is non-null
            // and non-empty.
            if(CollectionUtils.isNotEmpty(productResponse.getAdditionalProducts())){
                list.add(new WordData("ADICIONAIS", Align.CENTER, Font.PLAIN, 7));
                for(ProductResponse additional : productResponse.getAdditionalProducts()){
                    list.add(new RowData(additional.getQuantity().toString()+".000", additional.getName().toUpperCase(), Font.ITALIC, Const.FONTSIZE_7));
                }
            }

            // The product observation follows any add-ons and is skipped when it is null or empty.
            if(StringUtils.isNotEmpty(productResponse.getObservation())){
                list.add(new WordData("OBSERVACAO", Align.CENTER, Font.PLAIN, 7));
                list.add(new WordData(productResponse.getObservation(), Align.LEFT, Font.BOLD, 8));
            }

            // A divider closes each product block.
            list.add(new LineData(true));
        }

        // The order-level observation comes after all products and before the trailing space.
        if(StringUtils.isNotEmpty(order.getObservation())){
            list.add(new WordData("OBSERVACAO DO PEDIDO", Align.CENTER, Font.PLAIN, 7));
            list.add(new WordData(order.getObservation(), Align.LEFT, Font.BOLD, 8));
        }

        list.add(new SpaceData(10));
    }

    private void populateInfos(OrderResponse order, List<BaseData> list) {
        list.add(new RowData("Data", Utils.parseDate(order.getCreatedAt()), Font.BOLD, Const.FONTSIZE_9));
        // The outer test needs a customer whose name is non-empty or whose phone is non-blank. The
        // inner tests also drop blank values and the literal N/A, so a customer named N/A with no
        // phone passes the outer test but prints no row.
        if(ObjectUtils.isNotEmpty(order.getCustomer()) && (StringUtils.isNotEmpty(order.getCustomer().getName()) || StringUtils.isNotBlank(order.getCustomer().getPhone()))) {
            if(isStringFilled(order.getCustomer().getName()))
                list.add(new RowData("Cliente", order.getCustomer().getName(), Font.PLAIN, Const.FONTSIZE_8));

            if(isStringFilled(order.getCustomer().getPhone()))
                list.add(new RowData("Telefone", order.getCustomer().getPhone(), Font.PLAIN, Const.FONTSIZE_8));
        }
    }

    private void populateHeader(AssocRemotePrinterSectorResponse sector, OrderResponse order, List<BaseData> list) {
        list.add(new TitleData("Orderly", Font.BOLD, Const.FONTSIZE_11));

        // A REFUNDED order gets an extra CANCELADO title under the main title. Other statuses,
        // including PARTIAL_REFUNDED, do not.
        if(PaymentStatusTypeEnum.REFUNDED.equals(order.getPaymentStatus())){
            list.add(new SpaceData(20));
            list.add(new TitleData("CANCELADO", Font.BOLD, Const.FONTSIZE_11));
        }

        list.add(new SpaceData(20));
        list.add(new RowData("ID", order.getId().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
        list.add(new SpaceData(20));
        if(ObjectUtils.isNotEmpty(order.getOrigin())){

            // The origin joins the channel name and the localizer. Channel X with localizer 12
            // prints X - 12, either value alone prints by itself, and with neither the Canal row
            // is skipped.
            String origin = "";
            if(ObjectUtils.isNotEmpty(order.getOrigin().getChannel()) && ObjectUtils.isNotEmpty(order.getOrigin().getChannel().getName())){
                origin = order.getOrigin().getChannel().getName();
            }
            if(ObjectUtils.isNotEmpty(order.getOrigin().getLocalizer())){
                origin = origin.isBlank() ? order.getOrigin().getLocalizer() : origin+" - "+order.getOrigin().getLocalizer();
            }
            if(!origin.isBlank()){
                list.add(new RowData("Canal", origin, Font.PLAIN, Const.FONTSIZE_9, 4));
            }
        }
        if(ObjectUtils.isNotEmpty(order.getServiceNumber())){
            // The service number is the only bold row in this header block.
            list.add(new RowData("Senha", order.getServiceNumber(), Font.BOLD, Const.FONTSIZE_9, 4));
        }
        if(ObjectUtils.isNotEmpty(sector.getSector())){
            list.add(new RowData("Setor", sector.getSector().getName().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
        }
        if(ObjectUtils.isNotEmpty(order.getQrcode())){
            list.add(new RowData("Local", order.getQrcode().getName().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
        }
        // The cashier block gets its own leading space, and its name and serial each print only
        // when non-empty.
        if(ObjectUtils.isNotEmpty(order.getCashier())){
            Cashier cashier = order.getCashier();
            list.add(new SpaceData(20));
            if(StringUtils.isNotEmpty(cashier.getName())){
                list.add(new RowData("Caixa", cashier.getName().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
            }
            if(StringUtils.isNotEmpty(cashier.getSerial())){
                list.add(new RowData("Serial", cashier.getSerial().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
            }
        }
        if(ObjectUtils.isNotEmpty(order.getOperation())){
            list.add(new RowData("Operacao", order.getOperation().getName().toUpperCase(), Font.PLAIN, Const.FONTSIZE_9, 4));
        }
        list.add(new SpaceData(20));
    }

    private boolean isStringFilled(String string){
        // Null, blank and the exact text N/A count as missing. A lower-case n/a still counts as
        // filled.
        return StringUtils.isNotBlank(string) && !"N/A".equals(string);
    }
}
